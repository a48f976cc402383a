package com.zomato.ui.lib.organisms.snippets.helper

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration.SpacingProvider

/**
 * The space between a list's snippets, as its [spacingProvider] gives it for each row; the first
 * row gets [topPadding] pixels more above it. [context] is the list's screen.
 */
class SnippetSpacingDecoration(
    spacingProvider: SpacingProvider,
    private val topPadding: Int? = null,
    val context: Context? = null,
) : ItemSpacingDecoration(spacingProvider) {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (topPadding != null && parent.getChildAdapterPosition(view) == 0) outRect.top += topPadding
    }
}
