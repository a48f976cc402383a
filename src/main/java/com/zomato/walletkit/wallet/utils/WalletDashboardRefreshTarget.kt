package com.zomato.walletkit.wallet.utils

/** The EventBus key of the refresh event of the wallet dashboard (posted by a "refresh_pages" action). */
object WalletDashboardRefreshTarget
