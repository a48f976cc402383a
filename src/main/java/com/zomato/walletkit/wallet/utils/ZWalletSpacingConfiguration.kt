/*
 * Supplies each row's spacing to ItemSpacingDecoration: every position inside the adapter gets
 * sideSpacing on its left and its right.
 */
package com.zomato.walletkit.wallet.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration

/** The wallet pages' side spacing: [sideSpacing] on both sides of each of [adapter]'s rows. */
class ZWalletSpacingConfiguration(
    private val sideSpacing: Int,
    private val adapter: UniversalAdapter,
) : ItemSpacingDecoration.SpacingProvider {
    /**
     * Positions at or past the adapter's item count get null instead of a spacing; with 3 items,
     * for example, position 3 returns null.
     */
    override fun getSpacingConfiguration(itemPosition: Int, view: View, parent: RecyclerView): SpacingConfiguration? =
        if (itemPosition < adapter.itemCount) SpacingConfiguration(left = sideSpacing, right = sideSpacing) else null
}
