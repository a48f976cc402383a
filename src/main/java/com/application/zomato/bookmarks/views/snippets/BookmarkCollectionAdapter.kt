/*
 * Shows the bookmark collection sheet's rows in a RecyclerView, choosing one of three view holders
 * for each item by its data class: text inputs, action rows, and every other item as a collection
 * row to tick. getItemViewType maps an item to a type constant. onCreateViewHolder inflates the
 * matching layout and gives each holder the sheet. onBindViewHolder then fills that holder from
 * the item at its position. The adapter keeps the list it is given and never changes it itself.
 */
package com.application.zomato.bookmarks.views.snippets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionActionSnippetData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionSelectionSnippetData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionTextInputSnippetData
import com.application.zomato.bookmarks.views.snippets.viewholders.BookmarkCollectionActionViewHolder
import com.application.zomato.bookmarks.views.snippets.viewholders.BookmarkCollectionSelectionViewHolder
import com.application.zomato.bookmarks.views.snippets.viewholders.BookmarkCollectionTextInputViewHolder
import com.application.zomato.bookmarks.views.snippets.viewholders.CompoundCheckedChangeListener
import com.application.zomato.bookmarks.views.snippets.viewholders.MultiSnippetClickListener
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The bookmark collection sheet's rows: name inputs, action rows and collections to tick. */
class BookmarkCollectionAdapter(
    private val items: List<UniversalRvData>,
    private val sheet: BottomSheetBookmarkCollectionAction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    /**
     * The order of checks decides the type, and the else branch has a precondition: any item that
     * is neither a text input nor an action must be a BookmarkCollectionSelectionSnippetData,
     * because its bind casts it to that class.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is BookmarkCollectionTextInputSnippetData -> TYPE_TEXT_INPUT
        is BookmarkCollectionActionSnippetData -> TYPE_ACTION
        else -> TYPE_SELECTION
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Passing false for attachToRoot leaves attaching the inflated row to the
            // RecyclerView.
            TYPE_TEXT_INPUT -> BookmarkCollectionTextInputViewHolder(inflater.inflate(R.layout.item_bookmark_collection_text_input, parent, false), sheet)
            TYPE_ACTION -> BookmarkCollectionActionViewHolder(inflater.inflate(R.layout.item_bookmark_collection_action, parent, false), sheet)
            else -> BookmarkCollectionSelectionViewHolder(inflater.inflate(R.layout.item_bookmark_collection_selection, parent, false), sheet)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BookmarkCollectionTextInputViewHolder -> holder.bind(items[position] as BookmarkCollectionTextInputSnippetData)
            is BookmarkCollectionActionViewHolder -> {
                // The cast holds because the holder's class came from getItemViewType for this
                // same item.
                val data = items[position] as BookmarkCollectionActionSnippetData
                AtomicViewUtils.setZTextData(holder.titleView, data.titleData)
                AtomicViewUtils.setImageData(holder.imageView, data.imageData)
                holder.rootView.setOnClickListener(MultiSnippetClickListener(0, data, holder))
            }
            is BookmarkCollectionSelectionViewHolder -> {
                val data = items[position] as BookmarkCollectionSelectionSnippetData
                AtomicViewUtils.setZTextData(holder.titleView, data.titleData)
                AtomicViewUtils.setZTextData(holder.subtitleView, data.subtitleData)
                AtomicViewUtils.setImageData(holder.imageView, data.imageData)
                // The old listener is cleared before isChecked is restored. Otherwise, on a
                // recycled row, setting the checkbox would fire the listener bound to the row's
                // previous item.
                holder.checkBox?.setOnCheckedChangeListener(null)
                holder.checkBox?.isChecked = data.selected
                holder.checkBox?.setOnCheckedChangeListener(CompoundCheckedChangeListener(data, holder, 0))
            }
        }
    }

    /**
     * The view type values only need to be distinct from one another.
     */
    private companion object {
        const val TYPE_TEXT_INPUT = 0
        const val TYPE_ACTION = 1
        const val TYPE_SELECTION = 2
    }
}
