package com.library.zomato.ordering.menucart.rv

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils

/**
 * Leaves room under a menu list's last row, so the menu's floating button and bar do not cover it
 * (none with [skipBottomSpace]).
 */
class MenuSpaceItemDecoration(private val skipBottomSpace: Boolean) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (skipBottomSpace) return
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && position == state.itemCount - 1) {
            outRect.bottom = ResourceUtils.getDimensionPixelOffset(R.dimen.size_80)
        }
    }
}
