package com.library.zomato.ordering.searchv14

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration

/** The rows of the search page's sticky generic header keep a base space below each but the last. */
class StickyGenericHeaderSpacingConfiguration(private val adapter: UniversalAdapter) : ItemSpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(itemPosition: Int, view: View, parent: RecyclerView): SpacingConfiguration? =
        if (itemPosition in 0 until adapter.itemCount - 1) {
            SpacingConfiguration(bottom = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base))
        } else null
}
