package com.zomato.ui.android.sticky

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Pins over the list, in [container], the header of the section the list's top row belongs to:
 * the last row at or above the top whose data is one of [stickyClasses] (the [key] group, e.g.
 * "MIXED_PILLS"). The container hides when there is none, the page has no sticky header
 * ([listener]), or pinning is off.
 */
class StickyHeaderItemDecoration(
    private val container: StickyHeadContainer,
    private val key: String,
    private var isStickyEnabled: Boolean,
    private val stickyClasses: List<Class<*>>,
    private val listener: StickyHeaderHelper.Listener?,
) : StickyHeaderDecoration() {
    private var pinnedPosition = RecyclerView.NO_POSITION

    override fun setStickyEnabled(enabled: Boolean) {
        isStickyEnabled = enabled
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as? UniversalAdapter
        val top = parent.getChildAt(0)?.let { parent.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
        val header = if (adapter == null || top == RecyclerView.NO_POSITION || !isStickyEnabled || listener?.hasStickyHeader() == false) {
            RecyclerView.NO_POSITION
        } else {
            (top downTo 0).firstOrNull { position -> stickyClasses.any { it.isInstance(adapter.getItem(position)) } } ?: RecyclerView.NO_POSITION
        }
        val visible = header != RecyclerView.NO_POSITION
        if ((container.visibility == View.VISIBLE) != visible) {
            container.visibility = if (visible) View.VISIBLE else View.GONE
            container.dataCallback?.onVisibilityChanged(visible)
            pinnedPosition = RecyclerView.NO_POSITION
        }
        if (visible && header != pinnedPosition) container.dataCallback?.onDataChanged(header)
        pinnedPosition = header
    }
}
