/*
 * Lets a span-configured grid layout manager read the sheet adapter's item at a position, giving
 * null when no adapter is set.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ItemAtPositionProvider(val sheet: GenericFormBottomSheet) :
    SpanLayoutConfigGridLayoutManager.DataProvider {
    override fun getItemAtPosition(position: Int): Any? {
        val any = sheet.adapter?.getItem(position)
        return any
    }
}
