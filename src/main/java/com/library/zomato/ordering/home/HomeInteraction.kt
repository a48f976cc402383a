package com.library.zomato.ordering.home

import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9

/** What the home list's view model asks of the page that shows it. */
interface HomeInteraction {
    /** Draws [data] again where the list shows it (e.g. once its loader is off). */
    fun updateSnippet(data: V2ImageTextSnippetDataType9)
}
