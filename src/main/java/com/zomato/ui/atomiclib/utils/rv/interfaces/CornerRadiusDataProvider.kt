package com.zomato.ui.atomiclib.utils.rv.interfaces

import com.zomato.ui.atomiclib.data.CornerRadiusData

/** A row that gives its corner radii. */
interface CornerRadiusDataProvider {
    val cornerRadiusData: CornerRadiusData?
}
