package com.zomato.ui.lib.organisms.snippets.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.SpacingSides
import com.zomato.ui.lib.data.SnippetShapeData

/**
 * The space between a list's snippets, as its [spacingProvider] gives it for each row; the first
 * row gets [topPadding] pixels more above it. [context] is the list's screen. With a
 * [styleProvider], each row's background colour is drawn behind it; [color] is drawn where it gives none.
 */
class SnippetSpacingDecoration(
    spacingProvider: SpacingProvider,
    private val topPadding: Int? = null,
    val context: Context? = null,
    private val styleProvider: SnippetStyleProvider? = null,
    private val color: Int? = null
) : ItemSpacingDecoration(spacingProvider) {

    /** How each row of a list is styled; null leaves that style as the row has it. */
    interface SnippetStyleProvider {
        fun getSnippetAlpha(position: Int): Float?
        fun getSnippetElevation(position: Int): Float?
        fun getSpacingSides(position: Int): SpacingSides?
        fun getSnippetBgColor(position: Int): Int?
        fun getSnippetCornerRadius(position: Int): CornerRadiusData?
        fun getSnippetStrokeWidth(position: Int): Float?
        fun getSnippetStrokeColor(position: Int): Int?
        fun getSnippetShapeType(position: Int): SnippetShapeData?
        fun doNotSetStyles(position: Int): Boolean?
        fun getHeaderProvider(): HeaderProvider?
        fun getSnippetPosterUrl(position: Int): String?
    }

    /** Gives a list's section headers. */
    interface HeaderProvider

    private val paint = Paint()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (topPadding != null && parent.getChildAdapterPosition(view) == 0) outRect.top += topPadding
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (styleProvider == null && color == null) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || styleProvider?.doNotSetStyles(position) == true) continue
            val color = styleProvider?.getSnippetBgColor(position) ?: color ?: continue
            paint.color = color
            canvas.drawRect(child.left.toFloat(), child.top.toFloat(), child.right.toFloat(), child.bottom.toFloat(), paint)
        }
    }
}
