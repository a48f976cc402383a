package com.zomato.walletkit.wallet

/** The kinds of wallet cart page: the plain cart and the autopay set-up page (where a failure only shows a toast). */
enum class ZWalletPageType {
    CART,
    AUTOPAY,
}
