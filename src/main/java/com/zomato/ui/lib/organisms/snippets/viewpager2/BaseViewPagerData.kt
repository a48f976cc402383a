package com.zomato.ui.lib.organisms.snippets.viewpager2

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A list row that pages through snippets (a view pager); [pageItems] are the pages' data, in order. */
abstract class BaseViewPagerData : UniversalRvData {
    abstract val pageItems: List<UniversalRvData>?
}
