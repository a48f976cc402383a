package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.rv.data.DynamicCartCategoryData

/** The menu page's view model; [getMenuRepo] is the repository of the restaurant's menu and cart. */
class MenuFragmentViewModelImpl(private val menuRepo: CartRepoImpl) : MenuFilterListener {
    fun getMenuRepo(): CartRepoImpl = menuRepo

    /** The last change in the cart's items of a category. */
    val dynamicCartCategoryLiveData = MutableLiveData<DynamicCartCategoryData>()

    /** The last item whose count changed, with its count. */
    val itemIdCountLiveData = MutableLiveData<Pair<String, Int>>()

    /** The filters applied on each menu tab (by the tab id given as the filter's tag): key to value. */
    private val tabFilters = HashMap<String?, LinkedHashMap<String, MutableList<Any?>>>()

    override fun applyFilter(key: String, value: Any?, tag: String, removePrev: Boolean) {
        val values = tabFilters.getOrPut(tag) { LinkedHashMap() }.getOrPut(key) { mutableListOf() }
        if (removePrev) values.clear()
        values.add(value)
    }

    override fun isFilterActive(): Boolean = tabFilters.values.any { it.isNotEmpty() }

    /** Drops the filters applied on the tab [tabId]. */
    fun onClearFilter(tabId: String?) {
        tabFilters.remove(tabId)
    }
}
