package com.library.zomato.ordering.searchv14

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.recyclerview.widget.RecyclerView

/** Tells accessibility services that the search's list is a list of its results (one column, one row each). */
class SearchAccessibilityDelegate : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        val count = (host as? RecyclerView)?.adapter?.itemCount ?: return
        info.collectionInfo = AccessibilityNodeInfo.CollectionInfo.obtain(count, 1, false)
    }
}
