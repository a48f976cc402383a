package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

/** A tab snippet's data. */
interface BaseTabSnippet {
    /** The snippet's tabs. */
    val items: List<BaseTabSnippetItem>?
}
