/*
 * Answers the snippet decoration helper's per-position queries for the feedback list, and only
 * background color gets a real value; every other hook returns null. The color comes from the
 * adapter item at the given position when that item carries color data and the fragment has a
 * context, and AtomicViewUtils turns that data into a color int.
 */
package com.zomato.reviewsFeed.feedback

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.interfaces.ValueAddedDecoration
import com.zomato.ui.lib.data.ImpressionExtraParams
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDecorationHelper

class FeedbackSnippetDataProvider(@JvmField val fragment: FeedbackFragment) : SnippetDecorationHelper.DataProvider {

    override fun getImpressionExtraParams(position: Int): ImpressionExtraParams? {
        return null
    }

    override fun getSnippetWidth(position: Int): Float? {
        return null
    }

    override fun enableFullSpanInVerticalScroll(position: Int): Boolean? {
        return null
    }

    override fun getItemChannelId(position: Int): String? {
        return null
    }

    override fun getDefaultSnippetViewHolderType(position: Int): Int? {
        return null
    }

    override fun getCustomValueAddedDecoration(position: Int): ValueAddedDecoration? {
        return null
    }

    override fun getItemRoundedCorners(position: Int): CornerRadiusData? {
        return null
    }

    override fun getDecorationConfig(): SnippetDecorationHelper.Config? {
        return null
    }

    override fun getSnippetHeight(position: Int): Float? {
        return null
    }

    override fun getTopSeparatorWidth(position: Int): Float? {
        return null
    }

    override fun getItemBgColor(position: Int): Int? {
        // A missing item, or one that is not a BgColorProvider, becomes null through the safe cast
        // below.
        val item = ListUtils2.getItemAt(position, fragment.getAdapter().items)
        val bgColorProvider = item as? BgColorProvider
        var color: Int? = null
        if (bgColorProvider != null) {
            val bgColor = bgColorProvider.bgColor
            if (bgColor != null) {
                // Fragment.getContext is null while the fragment is not attached, so no color can
                // be resolved then.
                val context = fragment.context
                if (context != null) {
                    color = AtomicViewUtils.getColorFromData(context, bgColor)
                }
            }
        }
        // Null whenever any step above finds nothing.
        return color
    }
}
