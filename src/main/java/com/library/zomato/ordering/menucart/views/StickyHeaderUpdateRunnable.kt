package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** Once the sheet's sticky header is laid out ([kind] 2): its list starts below the header. */
class StickyHeaderUpdateRunnable(val fragment: BaseMenuCustomizationFragment, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> AtomicViewUtils.setMargins(fragment.recyclerView, null, fragment.stickyMenuHeader.height, null, null)
            else -> throw IllegalArgumentException("no case $kind")
        }
    }
}
