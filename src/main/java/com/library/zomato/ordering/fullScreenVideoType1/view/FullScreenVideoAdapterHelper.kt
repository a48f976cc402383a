/*
 * Feeds SnippetSpacingDecoration with per-position data for the items in the fragment's adapter.
 * The list is read on each call, so answers follow the adapter's current items. Only the
 * background colour is answered; every other lookup returns null.
 */
package com.library.zomato.ordering.fullScreenVideoType1.view

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemInterface
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.SnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetSpacingDecoration

class FullScreenVideoAdapterHelper(
    val fragment: FullScreenVideoPlayer0Fragment,
    val container: Container
) : SnippetSpacingDecoration.DataProvider {

    override fun getSnippetData(position: Int): SnippetData? = null

    override fun getItemInterface(position: Int): ItemInterface? = null

    /**
     * Looks up the item at position and converts its colour data to a colour int only when the
     * item implements BgColorProvider and has a non-null bgColor. A missing item, another item
     * type or a null bgColor yields null.
     */
    override fun getBackgroundColor(position: Int): Int? =
        (ListUtils.getOrNull(position, fragment.adapter.items) as? BgColorProvider)
            ?.bgColor
            ?.let {
                // A container with no context gives null rather than a colour.
                container.context?.let { context -> AtomicViewUtils.getColorFromData(context, it) }
            }

    override fun getCornerRadius(position: Int): CornerRadiusData? = null

    override fun getFloatValue(position: Int): Float? = null

    override fun getIntegerValue(position: Int): Int? = null

    override fun getBooleanValue(position: Int): Boolean? = null

    override fun getStringValue(position: Int): String? = null

    override fun getFloatSpacing(position: Int): Float? = null

    override fun getFloatDimension(position: Int): Float? = null

    override fun getHelperConfig(): SnippetSpacingDecoration.HelperConfig? = null

}
