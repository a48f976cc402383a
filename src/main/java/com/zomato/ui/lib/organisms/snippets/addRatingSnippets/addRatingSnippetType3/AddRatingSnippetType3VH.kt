package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * The add-rating snippet of type 3's row: its items in [itemsContainer], the first few until its
 * [viewAllContainer] is tapped.
 */
class AddRatingSnippetType3VH(
    itemView: View,
    private val itemsContainer: LinearLayout,
    val viewAllContainer: View,
) : RecyclerView.ViewHolder(itemView) {
    var data: AddRatingSnippetDataType3? = null

    /** The icon that expands or collapses the items. */
    val toggleIconView = ZTextView(itemView.context)

    /** Shows the first [count] of [data]'s items. */
    fun bindItems(data: AddRatingSnippetDataType3?, count: Int) {
        itemsContainer.removeAllViews()
        data?.items?.take(count)?.forEach { item ->
            itemsContainer.addView(ZTextView(itemsContainer.context).apply { setData(item) })
        }
    }
}
