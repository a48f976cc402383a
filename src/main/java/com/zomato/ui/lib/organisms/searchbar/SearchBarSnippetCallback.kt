package com.zomato.ui.lib.organisms.searchbar

/** A search bar snippet whose tap opens the search ([interaction]). */
class SearchBarSnippetCallback(val interaction: Interaction) {
    interface Interaction {
        fun onSearchBarClicked()
    }
}
