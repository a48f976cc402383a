/*
 * Gives each of the adapter's rows equal left and right spacing for an ItemSpacingDecoration.
 */
package com.zomato.walletkit.money.intro

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/** The money pages' side spacing: [sideSpacing] on both sides of each of [adapter]'s rows. */
class MoneyIntroSpacingConfiguration(
    private val sideSpacing: Int,
    private val adapter: UniversalAdapter
) : ItemSpacingDecoration.SpacingProvider {
    /**
     * Positions at or past the adapter's item count get no configuration (null); for example, with
     * 5 items, position 5 gets none.
     */
    override fun getSpacingConfiguration(itemPosition: Int, view: View, parent: RecyclerView): SpacingConfiguration? =
        if (itemPosition < adapter.itemCount) SpacingConfiguration(left = sideSpacing, right = sideSpacing) else null
}
