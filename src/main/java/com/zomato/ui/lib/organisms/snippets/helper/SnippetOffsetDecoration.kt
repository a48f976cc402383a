package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Moves rows of a list down by the offset (pixels) that [provider] gives for their position. */
class SnippetOffsetDecoration(private val provider: Provider) : RecyclerView.ItemDecoration() {

    interface Provider {
        /** The space above the row at [position]; null: none. */
        fun getTopOffset(position: Int): Int?
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        provider.getTopOffset(position)?.let { outRect.top += it }
    }
}
