/*
 * Holds the title, subtitle, checkbox and rounded image of a bookmark collection selection row;
 * CompoundCheckedChangeListener with event type 0 copies the checkbox state into the row's data
 * and passes that data to this holder's optional listener.
 */
package com.application.zomato.bookmarks.views.snippets.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionSelectionSnippetData
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView

class BookmarkCollectionSelectionViewHolder(
        rootView: View,
        val listener: CollectionSelectionListener? = null) : RecyclerView.ViewHolder(rootView) {
    val titleView: ZTextView? = rootView.findViewById(R.id.title)
    val subtitleView: ZTextView? = rootView.findViewById(R.id.subtitle)
    /**
     * Uses the same id as the private-collection row's checkbox, so both layouts share that id.
     */
    val checkBox : ZCheckBox? = rootView.findViewById(R.id.private_collection_cb)
    val imageView : ZRoundedImageView? = rootView.findViewById(R.id.image)

    interface CollectionSelectionListener {
        fun onCollectionSelectionChanged(data : BookmarkCollectionSelectionSnippetData)
    }
}
