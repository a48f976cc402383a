/*
 * Supplies per-position styling to SnippetSpacingDecoration for the refund fragment's list, but
 * only background colour can be non-null; every other style query, and the header provider,
 * returns null.
 */
package com.application.zomato.red.screens.refundMembership.view

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.interfaces.SpacingSides
import com.zomato.ui.lib.data.SnippetShapeData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetSpacingDecoration

class RefundSnippetStyleProvider(val fragment: ProMembershipRefundFragment) : SnippetSpacingDecoration.SnippetStyleProvider {

    override fun getSnippetAlpha(position: Int): Float? {
        return null
    }

    override fun getSnippetElevation(position: Int): Float? {
        return null
    }

    override fun getSpacingSides(position: Int): SpacingSides? {
        return null
    }

    override fun getSnippetBgColor(position: Int): Int? {
        // Background colour declared by the item at this position, if any
        val item = ListUtils2.getItemAt(position, fragment.getAdapter().items)
        // Items that do not implement BgColorProvider get no background colour.
        val bgColorData: BgColorProvider? = item as? BgColorProvider
        val bgColor: ColorData? = bgColorData?.bgColor
        val context = fragment.context
        // The colour data is resolved against the fragment's context, so the result is null while
        // the fragment has no context or when the item declares no colour.
        return if (bgColor != null && context != null) AtomicViewUtils.getColorFromData(context, bgColor) else null
    }

    override fun getSnippetCornerRadius(position: Int): CornerRadiusData? {
        return null
    }

    override fun getSnippetStrokeWidth(position: Int): Float? {
        return null
    }

    override fun getSnippetStrokeColor(position: Int): Int? {
        return null
    }

    override fun getSnippetShapeType(position: Int): SnippetShapeData? {
        return null
    }

    /**
     * Returns null rather than false, leaving this choice unset like the other style queries.
     */
    override fun doNotSetStyles(position: Int): Boolean? {
        return null
    }

    override fun getHeaderProvider(): SnippetSpacingDecoration.HeaderProvider? {
        return null
    }

    override fun getSnippetPosterUrl(position: Int): String? {
        return null
    }
}
