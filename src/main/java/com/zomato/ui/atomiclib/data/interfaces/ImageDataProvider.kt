package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.image.ImageData

/** An item that shows an image. */
interface ImageDataProvider {
    val imageData: ImageData?
}
