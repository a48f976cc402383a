/*
 * Holds the title, subtitle and checkbox of a private-collection row;
 * PrivateCollectionCheckedListener writes the checkbox state into
 * BookmarkCollectionPrivateSnippetData and reports it through this holder's optional listener.
 */
package com.application.zomato.bookmarks.views.snippets.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionPrivateSnippetData
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView

class BookmarkCollectionPrivateViewHolder(
        val rootView: View,
        val listener: PrivateCollectionSelectionListener? = null) : RecyclerView.ViewHolder(rootView) {
    val titleView: ZTextView? = rootView.findViewById(R.id.title)
    val subtitleView: ZTextView? = rootView.findViewById(R.id.subtitle)
    val checkBox : ZCheckBox? = rootView.findViewById(R.id.private_collection_cb)

    interface PrivateCollectionSelectionListener {
        fun onPrivateCollectionSelected(snippetData : BookmarkCollectionPrivateSnippetData)
    }
}
