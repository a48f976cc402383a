package com.zomato.ui.lib.organisms.snippets.helper

/** What a screen tells its snippet decorations about the items of its list. */
object SnippetDecorationHelper {

    interface DataProvider {
        /** The background colour of the item at [position]; null: the decoration's default. */
        fun getItemBgColor(position: Int): Int?
    }
}
