/*
 * Holds the title and circular image views of a bookmark collection action row, plus an optional
 * listener that a click handler calls with the row's ActionItemData.
 */
package com.application.zomato.bookmarks.views.snippets.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData

class BookmarkCollectionActionViewHolder(val rootView: View, val listener: ActionItemListener?) : RecyclerView.ViewHolder(rootView) {
    /**
     * Nullable, since findViewById returns null when the layout lacks the id.
     */
    val titleView: ZTextView? = rootView.findViewById(R.id.title)
    val imageView: ZCircularImageView? = rootView.findViewById(R.id.image)

    interface ActionItemListener {
        fun onActionItemClicked(actionItemData: ActionItemData)
    }
}
