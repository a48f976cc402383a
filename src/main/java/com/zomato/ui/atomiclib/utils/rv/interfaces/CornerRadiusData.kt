package com.zomato.ui.atomiclib.utils.rv.interfaces

/** A row whose top and bottom corners are rounded by these radii (null: not set yet). */
interface CornerRadiusData {
    var topRadius: Float?
    var bottomRadius: Float?
}
