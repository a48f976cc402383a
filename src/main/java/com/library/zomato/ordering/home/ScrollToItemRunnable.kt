package com.library.zomato.ordering.home

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.data.action.ScrollToItemActionData

/** Scrolls the home list to the row at [position] (the row of [actionData], held by [viewHolder]). */
class ScrollToItemRunnable(
    private val viewHolder: RecyclerView.ViewHolder,
    private val actionData: ScrollToItemActionData,
    private val fragment: Fragment,
    private val position: Int,
) : Runnable {
    override fun run() {
        if (!fragment.isAdded) return
        (viewHolder.itemView.parent as? RecyclerView)?.smoothScrollToPosition(position)
    }
}
