package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusData

/** An item drawn on its own background colour, with rounded top and bottom corners (radii in dp). */
interface BgColorAndRadiusData : CornerRadiusData {
    var bgColor: ColorData?
}
