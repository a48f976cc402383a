package com.zomato.ui.lib.data.interfaces

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A new list of rows for a page's universal list, which the page shows in place of its rows. */
interface UniversalListResponse {
    val items: List<UniversalRvData>?
}
