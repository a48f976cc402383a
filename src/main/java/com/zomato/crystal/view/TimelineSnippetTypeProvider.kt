package com.zomato.crystal.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration

/**
 * The space between the steps of the order-tracking screen V2's status timeline (one row): each
 * step after the first keeps a small gap at its start.
 */
class TimelineSnippetTypeProvider(private val fragment: CrystalFragmentV2) : ItemSpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(itemPosition: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        if (itemPosition <= 0 || fragment.timelineAdapter == null) return null
        return SpacingConfiguration(left = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro))
    }
}
