package com.zomato.ui.lib.data

/** A row that says how it is decorated on its list. */
interface SnippetDecorationData {
    /** The colour drawn behind the row (null: none). */
    val decorationColor: Int?
        get() = null
}
