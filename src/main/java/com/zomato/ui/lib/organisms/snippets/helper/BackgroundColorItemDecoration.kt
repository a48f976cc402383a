package com.zomato.ui.lib.organisms.snippets.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Paints the area of each item of a list, its spacing included, in the colour that [provider] gives
 * for its position, or [backgroundColor] where it gives none; an item with neither stays unpainted.
 * [context] is the list's context (the kit's decorations take it to read their resources).
 */
open class BackgroundColorItemDecoration @JvmOverloads constructor(
    private val provider: SnippetDecorationHelper.DataProvider,
    private val backgroundColor: Int? = null,
    protected val context: Context? = null
) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val bounds = Rect()

    /** The corner radius, in pixels, of each painted area. */
    protected open val cornerRadius: Float = 0f

    /** The area painted for [child]: its bounds with the spacing decorations gave it. */
    protected open fun getItemBounds(parent: RecyclerView, child: View, out: Rect) {
        parent.getDecoratedBoundsWithMargins(child, out)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val color = provider.getItemBgColor(position) ?: backgroundColor ?: continue
            getItemBounds(parent, child, bounds)
            paint.color = color
            canvas.drawRoundRect(RectF(bounds), cornerRadius, cornerRadius, paint)
        }
    }
}
