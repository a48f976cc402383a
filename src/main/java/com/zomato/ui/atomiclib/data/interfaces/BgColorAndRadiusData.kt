package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData

/** An item drawn on its own background colour, with rounded top and bottom corners (radii in dp). */
interface BgColorAndRadiusData {
    var topRadius: Float?
    var bottomRadius: Float?
    var bgColor: ColorData?
}
