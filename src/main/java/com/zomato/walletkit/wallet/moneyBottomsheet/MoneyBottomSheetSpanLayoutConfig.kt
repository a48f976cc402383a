package com.zomato.walletkit.wallet.moneyBottomsheet

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigHolder

/** The money sheet's rows: a row shares its line with as many as its snippet's span config says. */
class MoneyBottomSheetSpanLayoutConfig(private val sheet: ZMoneyBottomSheet) :
    SpanLayoutConfigGridLayoutManager.SpanLayoutConfigProvider {
    override fun getLayoutSectionCount(position: Int): Int? =
        (sheet.adapter?.getItem(position) as? SpanLayoutConfigHolder)?.spanLayoutConfig?.layoutSectionCount
}
