package com.zomato.ui.lib.snippets

/** A snippet whose tap goes to its [interactionsProvider] with the [item] it shows. */
interface ClickableSnippet {
    val interactionsProvider: Interaction?
    val item: Any?

    interface Interaction {
        fun onItemClicked(item: Any?)
    }
}
