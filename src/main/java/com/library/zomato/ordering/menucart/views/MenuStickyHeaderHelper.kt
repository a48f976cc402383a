package com.library.zomato.ordering.menucart.views

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Shows, in [container], the section header ([headerItem], drawn as [headerView]) of the rows at
 * the top of a menu tab's list while the list ([attach]) scrolls past it.
 */
class MenuStickyHeaderHelper(private val container: FrameLayout) {
    var headerView: View? = null
    var headerItem: Any? = null
    private var recyclerView: RecyclerView? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = update()
    }

    /** Follows [recyclerView]'s scrolling (a list followed before is let go) and shows its header now. */
    fun attach(recyclerView: RecyclerView?) {
        this.recyclerView?.removeOnScrollListener(scrollListener)
        this.recyclerView = recyclerView
        recyclerView?.addOnScrollListener(scrollListener)
        update()
    }

    private fun update() {
        val list = recyclerView ?: return
        val adapter = list.adapter as? UniversalAdapter ?: return
        val first = (list.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
        val position = (first downTo 0).firstOrNull { adapter.getItem(it) is MenuHeaderData }
        if (position == null || first <= 0) {
            container.visibility = View.GONE
            return
        }
        val item = adapter.getItem(position)
        if (item !== headerItem || headerView == null) {
            val holder = adapter.createViewHolder(container, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            container.removeAllViews()
            container.addView(holder.itemView)
            headerView = holder.itemView
            headerItem = item
        }
        container.visibility = View.VISIBLE
    }
}
