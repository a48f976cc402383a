package com.zomato.ui.android.sticky

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Pins a list's section header: rows of [stickyTypes] are headers; as the list scrolls, [container]
 * hears (its [StickyHeadContainer.DataCallback]) which header is at the top, or that none is.
 * [isReversed] lists the rows bottom up.
 */
class StickyItemDecoration(
    private val container: StickyHeadContainer,
    private val stickyTypes: List<Class<out Any>>,
    private val isReversed: Boolean
) : RecyclerView.ItemDecoration() {
    private var lastHeader = RecyclerView.NO_POSITION

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val first = parent.getChildAt(if (isReversed) parent.childCount - 1 else 0) ?: return
        val firstPosition = parent.getChildAdapterPosition(first)
        val adapter = parent.adapter as? UniversalAdapter ?: return
        var header = RecyclerView.NO_POSITION
        for (i in firstPosition downTo 0) {
            val item = adapter.getItem(i) ?: continue
            if (stickyTypes.any { it.isInstance(item) }) {
                header = i
                break
            }
        }
        if (header == lastHeader) return
        lastHeader = header
        container.dataCallback?.onVisibilityChanged(header != RecyclerView.NO_POSITION)
        if (header != RecyclerView.NO_POSITION) container.dataCallback?.onDataChanged(header)
    }
}
