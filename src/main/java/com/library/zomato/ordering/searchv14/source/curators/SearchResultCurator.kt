package com.library.zomato.ordering.searchv14.source.curators

import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Turns a search page's answer into the rows of its list: its result snippets, in order. */
class SearchResultCurator {
    fun curate(response: SearchAPIResponse?): List<UniversalRvData> = SnippetCurator.curateSnippets(response?.results)

    companion object {
        /** The list rows of a page's result [snippets], in order. */
        @JvmStatic
        fun curateResults(snippets: List<*>?): List<UniversalRvData> = SnippetCurator.curateSnippets(snippets)
    }
}
