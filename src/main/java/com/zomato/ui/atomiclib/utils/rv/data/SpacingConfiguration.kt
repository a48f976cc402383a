package com.zomato.ui.atomiclib.utils.rv.data

/** The space, in pixels, that an item keeps around itself in a list. */
open class SpacingConfiguration(
    val left: Int = 0,
    val top: Int = 0,
    val right: Int = 0,
    val bottom: Int = 0
)
