package com.zomato.walletkit.wallet.moneyBottomsheet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/** The space under each of the money sheet's rows but the last (none while the sheet is detached). */
class MoneyIntroDecorationSpacingConfig(
    private val adapter: UniversalAdapter,
    private val sheet: ZMoneyBottomSheet
) : ItemSpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(itemPosition: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        val context = sheet.context ?: return null
        if (itemPosition >= adapter.itemCount - 1) return null
        return SpacingConfiguration(bottom = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base))
    }
}
