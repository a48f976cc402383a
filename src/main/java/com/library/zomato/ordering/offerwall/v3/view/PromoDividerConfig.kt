/*
 * Answers, row by row, the spacing the list's item decoration asks for, reading each row's data
 * from the fragment's adapter at that position.
 */
package com.library.zomato.ordering.offerwall.v3.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/** Divides the offers page into sections: a section title below other rows keeps extra space above it. */
class PromoDividerConfig(private val fragment: PromoFragmentV3) : ItemSpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(itemPosition: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        // Position 0, any negative position and every non-title row get null, so only a title with
        // rows above it gets the extra top space.
        if (itemPosition <= 0 || fragment.getAdapter().getItem(itemPosition) !is TitleRvData) return null
        return SpacingConfiguration(top = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra))
    }
}
