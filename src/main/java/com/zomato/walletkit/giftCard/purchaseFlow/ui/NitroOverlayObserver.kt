package com.zomato.walletkit.giftCard.purchaseFlow.ui

import androidx.lifecycle.Observer
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment

/** An overlay observer shared by the wallet's pages; [type] picks the page ([target]): 1 the wallet cart, whose overlay shows the data. */
class NitroOverlayObserver(private val target: Any, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            1 -> (target as ZWalletCartFragment).overlay?.setItem(value as NitroOverlayData?)
        }
    }
}
