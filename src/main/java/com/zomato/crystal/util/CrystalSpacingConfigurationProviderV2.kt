package com.zomato.crystal.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration

/**
 * Spacing of the order-tracking lists: an item that carries its own spacing keeps it; any other
 * item is inset by [sideSpacing] on both sides and followed by [spacing], the last one too, and
 * the first one also has [spacing] above it.
 */
open class CrystalSpacingConfigurationProviderV2(
    private val spacing: Int,
    private val adapter: UniversalAdapter,
    private val sideSpacing: Int,
) : ItemSpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(
        itemPosition: Int,
        view: View,
        parent: RecyclerView,
    ): SpacingConfiguration? {
        val item = adapter.getItem(itemPosition) ?: return null
        (item as? SpacingConfigurationHolder)?.spacingConfiguration?.let { return it }
        return SpacingConfiguration(
            left = sideSpacing,
            top = if (itemPosition == 0) spacing else 0,
            right = sideSpacing,
            bottom = spacing,
        )
    }
}
