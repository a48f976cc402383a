/*
 * Decides each offers-list row's spacing: a row carrying its own configuration keeps it, and any
 * other row gets a fallback built from the constructor's spacing.
 */
package com.library.zomato.ordering.offerwall.v3.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration

/** The offers list's spacing: a row's own spacing, else [spacing] px on its sides and below it. */
class PromoWallSpacingConfigurationProvider(private val spacing: Int, private val adapter: UniversalAdapter) :
    ItemSpacingDecoration.SpacingProvider {

    override fun getSpacingConfiguration(itemPosition: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        // Guards getItem: a position of -1, or at or past itemCount, yields null and so no
        // spacing, instead of an index error.
        if (itemPosition !in 0 until adapter.itemCount) return null
        val item = adapter.getItem(itemPosition)
        // With spacing 16, a plain row gets 16 px left, right and below and 0 on top.
        return (item as? SpacingConfigurationHolder)?.spacingConfiguration
            ?: SpacingConfiguration(spacing, 0, spacing, spacing)
    }
}
