/*
 * For each laid-out child, onDraw asks the provider for the colour at the child's adapter position
 * and fills the child's bounds with a rounded rectangle. Subclasses change only the radius.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import androidx.recyclerview.widget.RecyclerView

/** Paints behind each item of a list the background colour that [provider] gives for it. */
open class SnippetBgDecoration(private val provider: SnippetBgProvider) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    /** The corner radius, in pixels, of each painted area. */
    protected open fun getCornerRadius(parent: RecyclerView): Float = 0f

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The radius depends only on the list, so it is read once per draw rather than once per
        // child.
        val radius = getCornerRadius(parent)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Skipping NO_POSITION means the provider's adapter is never asked for item -1.
            if (position == RecyclerView.NO_POSITION) continue
            val color = provider.getBgColor(position)
            // A fully transparent colour would draw nothing, so the draw call is skipped.
            if (Color.alpha(color) == 0) continue
            paint.color = color
            // These are the child's own bounds, without its decoration offsets or margins, so the
            // spacing between items stays unpainted.
            val rect = RectF(child.left.toFloat(), child.top.toFloat(), child.right.toFloat(), child.bottom.toFloat())
            canvas.drawRoundRect(rect, radius, radius, paint)
        }
    }
}
