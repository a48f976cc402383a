package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A header of a menu/cart section that expands and collapses the rows under it; [isExpanded] is its state. */
open class BaseExpandableHeaderData(
    var title: String? = null,
    var isExpanded: Boolean = false
) : UniversalRvData
