package com.zomato.gamification.trivia.generic

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/** Turns a trivia game's server snippets into the rows its pages list. */
class TriviaHelper {
    /** The rows of the result page's [results], in order; a snippet whose data is no row is left out. */
    fun processResults(results: List<SnippetResponseData>?): List<UniversalRvData> =
        results.orEmpty().mapNotNull { it.snippetData as? UniversalRvData }
}
