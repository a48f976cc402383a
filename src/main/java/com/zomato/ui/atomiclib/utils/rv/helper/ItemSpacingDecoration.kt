/*
 * During layout RecyclerView asks for each child's offsets; the child's adapter position is looked
 * up, and the provider's left, top, right and bottom pixels are copied into the offsets unchanged.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * Gives each item the offsets that [SpacingProvider] returns for its position; an item with no
 * configuration gets none.
 */
open class ItemSpacingDecoration(private val spacingProvider: SpacingProvider) : RecyclerView.ItemDecoration() {

    interface SpacingProvider {
        fun getSpacingConfiguration(itemPosition: Int, view: View, parent: RecyclerView): SpacingConfiguration?
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Children with no adapter position, such as ones being removed, get no offsets, and the
        // provider is not asked.
        if (position == RecyclerView.NO_POSITION) return
        val config = spacingProvider.getSpacingConfiguration(position, view, parent) ?: return
        outRect.set(config.left, config.top, config.right, config.bottom)
    }
}
