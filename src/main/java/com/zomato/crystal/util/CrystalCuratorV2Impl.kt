package com.zomato.crystal.util

import com.library.zomato.ordering.searchv14.source.curators.SnippetCurator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Turns the order-tracking response's snippets into the items of its lists.
 */
class CrystalCuratorV2Impl {
    /** The list items of [snippets], in order; a snippet that draws nothing is left out. */
    fun curate(snippets: List<*>?): List<UniversalRvData> = SnippetCurator.curateSnippets(snippets)
}
