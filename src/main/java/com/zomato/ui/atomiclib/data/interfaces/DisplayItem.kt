package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/** An item shown as a title, a subtitle and an image. */
interface DisplayItem {
    val titleData: TextData?
    val subtitleData: TextData?
    val imageData: ImageData?
}
