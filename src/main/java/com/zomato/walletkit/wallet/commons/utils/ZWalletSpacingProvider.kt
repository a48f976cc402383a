/*
 * Gives the item spacing decoration a bottom gap of sushi_spacing_base pixels for each row. The
 * gap is read from the stored context's resources on every call.
 */
package com.zomato.walletkit.wallet.commons.utils

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration

/** The space under each of the wallet's rows but the last (none without a [context]). */
class ZWalletSpacingProvider(
    private val adapter: UniversalAdapter,
    private val context: Context?,
) : ItemSpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(itemPosition: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        val context = context ?: return null
        // With itemCount 3, positions 0 and 1 get the gap and position 2 gets none. With an empty
        // adapter, itemCount - 1 is -1, so every position returns null.
        if (itemPosition >= adapter.itemCount - 1) return null
        return SpacingConfiguration(bottom = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base))
    }
}
