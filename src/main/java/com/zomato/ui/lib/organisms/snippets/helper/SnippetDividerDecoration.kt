package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Draws a line under each row of a list that its [provider] gives a divider (its colour and height). */
class SnippetDividerDecoration(private val provider: DividerProvider) : RecyclerView.ItemDecoration() {

    /** A row's divider: its colour and height in pixels, or null for none. */
    interface DividerProvider {
        fun getDivider(position: Int): Pair<Int, Int>?
    }

    private val paint = Paint()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        provider.getDivider(position)?.let { outRect.bottom += it.second }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val (color, height) = provider.getDivider(position) ?: continue
            paint.color = color
            canvas.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + height).toFloat(), paint)
        }
    }
}
