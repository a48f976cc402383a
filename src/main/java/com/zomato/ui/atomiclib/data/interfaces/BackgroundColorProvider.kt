package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData

/** An item that names the colour behind it. */
interface BackgroundColorProvider {
    val bgColor: ColorData?
}
