package com.library.zomato.ordering.searchv14.source.curators

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/** Turns the server's snippets into the list items that the universal adapter draws. */
object SnippetCurator {

    /**
     * The list items of [snippets], in order: a [SnippetResponseData] gives its snippet data, a
     * list item stands as it is; anything else (no data, data that is no list item) is left out.
     */
    @JvmStatic
    fun curateSnippets(snippets: List<*>?): List<UniversalRvData> =
        snippets.orEmpty().mapNotNull { snippet ->
            when (snippet) {
                is SnippetResponseData -> snippet.snippetData as? UniversalRvData
                else -> snippet as? UniversalRvData
            }
        }
}
