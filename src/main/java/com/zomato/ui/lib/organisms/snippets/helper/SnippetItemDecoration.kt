package com.zomato.ui.lib.organisms.snippets.helper

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R

/**
 * Paints each snippet's own area (without its spacing) with rounded corners, in the colour that
 * [provider] gives for its position or [color] where it gives none.
 */
class SnippetItemDecoration @JvmOverloads constructor(
    provider: SnippetDecorationHelper.DataProvider,
    color: Int? = null,
    context: Context? = null
) : BackgroundColorItemDecoration(provider, color, context) {

    override val cornerRadius: Float =
        context?.resources?.getDimension(R.dimen.sushi_corner_radius) ?: 0f

    override fun getItemBounds(parent: RecyclerView, child: View, out: Rect) {
        out.set(child.left, child.top, child.right, child.bottom)
    }
}
