package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData

/** A list item whose background colour can be read and changed. */
interface BgColorItem {
    var bgColor: ColorData?
}
