package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/** Gives the customisation sheet's grid the sheet's rows (and so their share of a row). */
class RecyclerLayoutCallback(val fragment: BaseMenuCustomizationFragment) : SpanLayoutConfigGridLayoutManager.DataProvider {
    override fun getItemAtPosition(position: Int): Any? = fragment.adapter.getItem(position)
}
