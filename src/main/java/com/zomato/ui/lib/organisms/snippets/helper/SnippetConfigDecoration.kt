package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.data.SnippetConfigHolder

/** Spaces each row that carries its own snippet config (as [provider] finds it) by the spacing that config holds. */
class SnippetConfigDecoration(private val provider: Provider) : RecyclerView.ItemDecoration() {

    interface Provider {
        /** The config that the row at [position] carries; null: none. */
        fun getSnippetConfig(position: Int): SnippetConfigHolder?
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spacing = (provider.getSnippetConfig(position) as? SpacingConfigurationHolder)?.spacingConfiguration ?: return
        outRect.set(spacing.left, spacing.top, spacing.right, spacing.bottom)
    }
}
