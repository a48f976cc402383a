package com.zomato.ui.atomiclib.utils.rv.interfaces

/** A row that gives the radius of its bottom corners. */
interface BottomRadiusProvider {
    val bottomRadius: Float?
}
