/*
 * Checkbox change listener for a private-collection row: it stores the new state in the snippet
 * data, then hands that data to the row holder's listener if one is set.
 */
package com.application.zomato.bookmarks.views.snippets.viewholders

import android.widget.CompoundButton
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionPrivateSnippetData

class PrivateCollectionCheckedListener : CompoundButton.OnCheckedChangeListener {
    val dataCasted: BookmarkCollectionPrivateSnippetData
    val holderCasted: BookmarkCollectionPrivateViewHolder

    constructor(data: BookmarkCollectionPrivateSnippetData, listener: BookmarkCollectionPrivateViewHolder) {
        dataCasted = data
        holderCasted = listener
    }

    override fun onCheckedChanged(p0: CompoundButton?, isChecked: Boolean) {
        // Written before notifying, so the listener sees the new value.
        dataCasted.selected = isChecked
        holderCasted.listener?.onPrivateCollectionSelected(dataCasted)
    }
}
