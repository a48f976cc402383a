package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The rail of the user's previous orders' items; at most [maxLimit] of [itemTitles] show (0: all of them). */
class PreviousOrderRailRVData(
    val itemTitles: List<String> = emptyList(),
    var maxLimit: Int = 0
) : UniversalRvData
