package com.library.zomato.ordering.menucart.rv.viewholders.cart

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Shows the dropdowns of the cart's bill rows in the cart's list ([adapter]): an open dropdown's
 * rows follow its bill row, a closed one's are taken out.
 */
class CartBillDropdownHelper(val adapter: UniversalAdapter?) {

    /** Puts [billItem]'s dropdown rows under its row (or takes them out, when closed); [animate]: as a change. */
    fun updateBillItem(billItem: FeedbackCartHolder.BillItemData, animate: Boolean, notify: Boolean) {
        val adapter = adapter ?: return
        val rows = billItem.dropdownSnippetList.orEmpty()
        val items = ArrayList<UniversalRvData>(adapter.items)
        items.removeAll(rows.toSet())
        if (isExpanded(billItem)) {
            val anchor = items.indexOfFirst { it === billItem }
            items.addAll(if (anchor >= 0) anchor + 1 else items.size, rows)
        }
        adapter.setData(items)
        if (notify) adapter.notifyDataSetChanged()
    }

    companion object {
        fun isExpanded(billItem: FeedbackCartHolder.BillItemData): Boolean = billItem.dropdownData?.isExpanded == true

        /** Marks [billItem]'s dropdown open. */
        @JvmStatic
        fun expandDropdown(billItem: FeedbackCartHolder.BillItemData, animate: Boolean) {
            billItem.dropdownData?.isExpanded = true
        }

        /** Marks [billItem]'s dropdown closed. */
        @JvmStatic
        fun collapseDropdown(billItem: FeedbackCartHolder.BillItemData, animate: Boolean) {
            billItem.dropdownData?.isExpanded = false
        }
    }
}
