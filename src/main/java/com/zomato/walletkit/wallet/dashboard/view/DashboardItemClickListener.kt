package com.zomato.walletkit.wallet.dashboard.view

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The dashboard list's listener: reaching its end (or tapping its failed load-more row) loads the next part. */
class DashboardItemClickListener(private val fragment: ZWalletDashboardFragment) : UniversalAdapter.AdapterListener {
    override fun onLoadMore() {
        fragment.viewModel?.loadMore()
    }
}
