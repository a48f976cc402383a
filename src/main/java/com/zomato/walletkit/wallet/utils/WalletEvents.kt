package com.zomato.walletkit.wallet.utils

/** The wallet's event bus keys: [cartEvent] asks the wallet cart to refresh (with a refresh action's postback params). */
object WalletEvents {
    val cartEvent = Any()
}
