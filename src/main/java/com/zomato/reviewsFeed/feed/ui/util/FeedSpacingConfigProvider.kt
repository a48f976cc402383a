/*
 * Gives each row of a feed list the same base spacing on its left and right, looking up the
 * dimension again on every call.
 */
package com.zomato.reviewsFeed.feed.ui.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration

/** The feed lists' spacing: the base spacing on both sides of each of [adapter]'s rows. */
class FeedSpacingConfigProvider(private val adapter: UniversalAdapter) : ItemSpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(itemPosition: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        // A position equal to or above itemCount gets null instead of a configuration.
        if (itemPosition >= adapter.itemCount) return null
        val side = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        return SpacingConfiguration(left = side, right = side)
    }
}
