package com.zomato.walletkit.wallet.utils

import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalLoadMoreRenderer

/** The wallet lists' load-more row. */
object ZWalletLoadMoreViewHolder {
    /** How the row's loading view looks. */
    sealed class PayloadLoadingView {
        /** A progress bar in [progressColor]. */
        class PROGRESS(override val progressColor: Int) : PayloadLoadingView(), UniversalLoadMoreRenderer.ProgressColorPayload
    }
}
