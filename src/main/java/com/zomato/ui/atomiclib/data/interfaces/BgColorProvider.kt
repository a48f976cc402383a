package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData

/** An item that names its own background colour. */
interface BgColorProvider {
    val bgColor: ColorData?
}
