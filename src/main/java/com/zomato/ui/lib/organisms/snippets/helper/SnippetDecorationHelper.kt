package com.zomato.ui.lib.organisms.snippets.helper

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.utils.rv.interfaces.ValueAddedDecoration
import com.zomato.ui.lib.data.ImpressionExtraParams

/** What a screen tells its snippet decorations about the items of its list. */
object SnippetDecorationHelper {

    /** How a list's decoration looks as a whole (a provider may give one; none: the decoration's own look). */
    class Config

    /** Each hook answers for the item at a position; null leaves the decoration's default in place. */
    interface DataProvider {
        /** The background colour of the item at [position]; null: the decoration's default. */
        fun getItemBgColor(position: Int): Int?

        fun getImpressionExtraParams(position: Int): ImpressionExtraParams? = null
        fun getSnippetWidth(position: Int): Float? = null
        fun getSnippetHeight(position: Int): Float? = null
        fun enableFullSpanInVerticalScroll(position: Int): Boolean? = null
        fun getItemChannelId(position: Int): String? = null
        fun getDefaultSnippetViewHolderType(position: Int): Int? = null
        fun getCustomValueAddedDecoration(position: Int): ValueAddedDecoration? = null
        fun getItemRoundedCorners(position: Int): CornerRadiusData? = null
        fun getTopSeparatorWidth(position: Int): Float? = null
        fun getDecorationConfig(): Config? = null
    }
}
