package com.library.zomato.ordering.offerwall.v3.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration

/** Keeps the last row of the offers page clear of the bottom bar (its height, while it shows). */
class PromoItemDecorationProvider(private val fragment: PromoFragmentV3) : ItemSpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(itemPosition: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        if (itemPosition != fragment.getAdapter().itemCount - 1) return null
        return SpacingConfiguration(bottom = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base))
    }
}
