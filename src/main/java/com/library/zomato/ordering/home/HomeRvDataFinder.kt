package com.library.zomato.ordering.home

import com.zomato.ui.lib.data.action.RemoveOrUpdateTabSnippetItemActionData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.atom.ZTag
import com.library.zomato.ordering.uikit.UiKitUtils
import com.application.zomato.R
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import android.view.View
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Finds and replaces rows of the home list. */
object HomeRvDataFinder {
    /** The position of the row whose id is [id], or -1. */
    fun findPosition(id: String?, items: List<UniversalRvData>): Int? =
        id?.let { items.indexOfFirst { row -> (row as? IdentifiableData)?.id == it } }

    /** The row of [adapter] whose id is [id], or null. */
    fun findData(adapter: UniversalAdapter, id: String?): UniversalRvData? =
        id?.let { adapter.items.firstOrNull { row -> (row as? IdentifiableData)?.id == it } }

    /** Replaces the rows from [start] to the end of [adapter]'s list with [items]. */
    fun replaceItemsFrom(adapter: UniversalAdapter, start: Int, items: List<UniversalRvData>) {
        val from = start.coerceIn(0, adapter.items.size)
        adapter.removeItems(from, adapter.items.size - from)
        adapter.addData(items)
    }

    /** Removes the row that [data] names from [adapter]'s list, or puts its updated row in its place. */
    @JvmStatic
    fun removeOrUpdateSnippetItem(adapter: UniversalAdapter, data: RemoveOrUpdateTabSnippetItemActionData?) {
        data ?: return
        val index = findItemIndexById(data.snippetId, adapter.items)
        if (index < 0) return
        adapter.removeItems(index, 1)
        data.updatedItem?.let { adapter.addItems(index, listOf(it)) }
    }

    /** Shows or hides the scroll-to-top tag. */
    fun setTagVisibility(tagView: View?, visible: Boolean) {
        tagView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Puts [items] into [adapter]'s list at [index]. */
    fun addItemsAt(adapter: UniversalAdapter, index: Int, items: List<UniversalRvData>) = adapter.addItems(index, items)

    /** Shows [tagData] on the scroll-to-top tag [tagView]. */
    fun bindTagData(tagData: TagData, tagView: ZTag?) =
        tagView?.setTagData(tagData, R.color.sushi_white, R.color.sushi_black, R.color.sushi_white, 2)

    /** The row of [items] at [rank] (the first row from which the scroll-to-top tag may show); -1 when the list is shorter, null without a rank. */
    fun findItemIndex(rank: Int?, items: List<UniversalRvData>): Int? = rank?.let { if (it in items.indices) it else -1 }

    /** The position of the row whose id is [id]; -1 when there is none. */
    fun findItemIndexById(id: String?, items: List<UniversalRvData>): Int = findPosition(id, items) ?: -1

    /** Shows or hides the scroll-to-top button (the same as [setTagVisibility]). */
    fun setTopButtonVisible(tagView: View?, visible: Boolean) = setTagVisibility(tagView, visible)

    /** Tracks [eventName] for [data] through the UI kit's tracking provider. */
    fun trackEvent(eventName: String, params: HashMap<String, String>, data: Any?) =
        UiKitUtils.trackingProvider.trackEvent(data ?: params, eventName)

    /** Tracks that the page showed no results ([eventName], e.g. a no-results card), with [params]; only when [data] holds no rows. */
    @JvmStatic
    fun trackNoResultCard(eventName: String, params: HashMap<String, String>, data: List<UniversalRvData>?) {
        if (data.isNullOrEmpty()) trackEvent(eventName, params, null)
    }

    /**
     * Puts the snippet of [updateSnippetActionData] in place of the row of [adapter] with the same
     * id; nothing changes when the list has no such row.
     */
    fun handleUpdateSnippet(fragment: Fragment, container: RecyclerView?, adapter: UniversalAdapter, updateSnippetActionData: UpdateSnippetActionData) {
        val row = updateSnippetActionData.data?.snippetData as? UniversalRvData ?: return
        val index = findPosition((row as? IdentifiableData)?.id, adapter.items) ?: return
        if (index in adapter.items.indices && fragment.isAdded) adapter.updateItem(index, row)
    }
}
