package com.zomato.walletkit.wallet.utils

/** The EventBus key of the wallet dashboard's refresh event: the one that a "refresh_pages" action posts for it. */
typealias ZWalletRefreshEvent = WalletDashboardRefreshTarget
