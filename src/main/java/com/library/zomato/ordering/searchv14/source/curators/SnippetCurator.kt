package com.library.zomato.ordering.searchv14.source.curators

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Turns the server's snippets into the list items that the universal adapter draws. */
object SnippetCurator {

    /** The list items of [snippets], in order; a snippet that draws nothing is left out. */
    @JvmStatic
    fun curateSnippets(snippets: List<*>?): List<UniversalRvData> =
        snippets.orEmpty().filterIsInstance<UniversalRvData>()
}
