package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.ZMenuCategory
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An item of the menu's subcategory rail: its category and whether it shows selected. */
class MenuSubcategoryRailItemData(private val zMenuCategory: ZMenuCategory, private var selected: Boolean = false) : UniversalRvData {
    fun getZMenuCategory(): ZMenuCategory = zMenuCategory

    fun isSelected(): Boolean = selected

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    /** The change payload when only the item's selection changed. */
    class Payload(val isSelected: Boolean)
}
