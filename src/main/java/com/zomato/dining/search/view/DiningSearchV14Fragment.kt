package com.zomato.dining.search.view

import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The dining search page; its results show in [getSearchAdapter]'s list. */
class DiningSearchV14Fragment : BaseFragment() {
    private val searchAdapter = UniversalAdapter(emptyList())

    fun getSearchAdapter(): UniversalAdapter = searchAdapter
}
