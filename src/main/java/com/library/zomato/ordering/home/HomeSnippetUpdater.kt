package com.library.zomato.ordering.home

import com.library.zomato.ordering.searchv14.source.curators.SnippetCurator
import com.zomato.ui.atomiclib.data.interfaces.IdProvider
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalItemsData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AddOrUpdateTabSnippetItemActionData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem

/**
 * Puts the snippet of an [AddOrUpdateTabSnippetItemActionData] into its tab on the home list. A tab
 * snippet keeps each tab's rows; the selected tab's rows also stand in the list right under the
 * tab snippet, so a change to them is made in the list too.
 */
object HomeSnippetUpdater {

    /**
     * Adds [data]'s snippet to the tab [AddOrUpdateTabSnippetItemActionData.tabId] of the first tab
     * snippet in [adapter] that has it. When the tab already holds a horizontal rail with the
     * snippet's id, the snippet's cards go into that rail after the card
     * [AddOrUpdateTabSnippetItemActionData.anchorSnippetId] and the rail's row is drawn again.
     * Otherwise its rows take the place of the tab's rows when
     * [AddOrUpdateTabSnippetItemActionData.removeExistingSnippets], else go after the row
     * [AddOrUpdateTabSnippetItemActionData.anchorSnippetId]. Without an anchor, or with one the tab
     * lacks, they go first. No data, no snippet, no rows or no such tab: nothing changes.
     */
    @JvmStatic
    fun updateSnippet(adapter: UniversalAdapter, data: AddOrUpdateTabSnippetItemActionData?) {
        val addData = data?.addData ?: return
        var tab: BaseTabSnippetItem? = null
        val tabSnippet = adapter.items.filterIsInstance<BaseTabSnippet>().firstOrNull { snippet ->
            tab = snippet.items?.firstOrNull { it.id == data.tabId }
            tab != null
        } ?: return
        val tabItem = tab ?: return
        val newItems = SnippetCurator.curateSnippets(listOf(addData))
        if (newItems.isEmpty()) return
        val tabRows = tabItem.curatedChildRvItems ?: mutableListOf<UniversalRvData>().also { tabItem.curatedChildRvItems = it }
        val selected = tabItem.isSelected == true

        val rail = tabRows.firstOrNull { it is HorizontalItemsData && (it as? IdProvider)?.id == addData.layoutData?.id }
        if (rail != null) {
            val cards = (newItems.firstOrNull { it is HorizontalItemsData } as? HorizontalItemsData)?.horizontalListItems ?: return
            val railCards = (rail as HorizontalItemsData).horizontalListItems ?: return
            railCards.addAll(positionAfter(railCards, data.anchorSnippetId), cards)
            if (selected) {
                val row = adapter.items.indexOf(rail)
                if (row >= 0) adapter.notifyItemChanged(row)
            }
            return
        }

        val tabSnippetRow = adapter.items.indexOf(tabSnippet)
        if (data.removeExistingSnippets == true) {
            if (selected && tabSnippetRow >= 0) {
                // The tab's old rows stand right under the tab snippet: they go before the new ones come.
                adapter.removeItems(tabSnippetRow + 1, tabRows.size)
                adapter.addItemsAt(tabSnippetRow + 1, newItems)
            }
            tabRows.clear()
            tabRows.addAll(newItems)
        } else {
            val position = positionAfter(tabRows, data.anchorSnippetId)
            if (selected && tabSnippetRow >= 0) adapter.addItemsAt(tabSnippetRow + 1 + position, newItems)
            tabRows.addAll(position, newItems)
        }
    }

    /** The position right after the item [anchorId] of [items]; 0 without an anchor or when no item has that id. */
    private fun positionAfter(items: List<UniversalRvData>, anchorId: String?): Int {
        if (anchorId == null) return 0
        return items.indexOfFirst { (it as? IdProvider)?.id == anchorId } + 1
    }
}
