package com.library.zomato.ordering.home.curator

import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17

/**
 * Turns the home page's answer into the list's rows: each result snippet whose data is a row, in order;
 * stories side by side make one story line (a [HorizontalRvData] rail of them).
 */
class HomeListDataCurator {
    fun curate(response: SearchAPIResponse?): List<UniversalRvData> {
        val rows = ArrayList<UniversalRvData>()
        response?.results.orEmpty().mapNotNull { it.snippetData as? UniversalRvData }.forEach { row ->
            val line = rows.lastOrNull() as? HorizontalRvData
            when {
                row !is V2ImageTextSnippetDataType17 -> rows.add(row)
                line != null && line.horizontalListItems?.firstOrNull() is V2ImageTextSnippetDataType17 ->
                    line.horizontalListItems = line.horizontalListItems.orEmpty() + row
                else -> rows.add(HorizontalRvData(listOf(row)))
            }
        }
        return rows
    }
}
