/*
 * Autopay screen: a cart fragment subclass that adds no behavior of its own.
 */
package com.zomato.walletkit.wallet.autopay

import com.zomato.walletkit.wallet.cart.ZWalletCartFragment

class ZWalletAutoPayFragment : ZWalletCartFragment() {

    companion object
}
