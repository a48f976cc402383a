package com.zomato.ui.atomiclib.utils.rv.helper

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * An item that holds child snippets. A server model that keeps its children in its own form
 * (converted later into the UI model) holds none of its own: [snippets] is null unless overridden.
 */
interface SnippetHolder {
    val snippets: List<UniversalRvData>?
        get() = null
}
