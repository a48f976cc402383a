package com.zomato.walletkit.wallet.dashboard.view

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigHolder

/** The dashboard's rows: a row shares its line with as many as its snippet's span config says. */
class DashboardSpanLayoutConfig(private val fragment: ZWalletDashboardFragment) :
    SpanLayoutConfigGridLayoutManager.SpanLayoutConfigProvider {
    override fun getLayoutSectionCount(position: Int): Int? =
        (fragment.adapter?.getItem(position) as? SpanLayoutConfigHolder)?.spanLayoutConfig?.layoutSectionCount
}
