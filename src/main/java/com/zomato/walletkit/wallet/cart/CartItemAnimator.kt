package com.zomato.walletkit.wallet.cart

import androidx.recyclerview.widget.DefaultItemAnimator

/** The wallet cart list's item animator: a changed row is redrawn in place, without the cross-fade. */
class CartItemAnimator : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }
}
