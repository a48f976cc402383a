package com.zomato.walletkit.wallet.utils

/** The EventBus key posted when the wallet changed elsewhere (a payment or top-up ended): an open dashboard closes. */
object ZWalletUpdateEvent
