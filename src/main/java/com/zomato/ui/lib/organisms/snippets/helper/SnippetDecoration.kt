package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.data.SnippetDecorationData

/** Draws behind each row of a list the decoration its [dataProvider] gives for it (its colour). */
class SnippetDecoration(private val dataProvider: DataProvider) : RecyclerView.ItemDecoration() {

    /** The decoration of the row at a position (null: none). */
    interface DataProvider {
        fun getDecorationData(position: Int): SnippetDecorationData?
    }

    private val paint = Paint()

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            paint.color = dataProvider.getDecorationData(position)?.decorationColor ?: continue
            canvas.drawRect(child.left.toFloat(), child.top.toFloat(), child.right.toFloat(), child.bottom.toFloat(), paint)
        }
    }
}
