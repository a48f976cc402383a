package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.view.View
import androidx.lifecycle.Observer
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment

/** Closes the no-CVV payment step; [type] picks the page ([target]): 1 the wallet cart, which removes the step and hides its container. */
class CloseCardNoCvvObserver(private val target: Any, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            1 -> {
                val fragment = target as ZWalletCartFragment
                val manager = fragment.activity?.supportFragmentManager ?: return
                manager.findFragmentByTag("NoCvvFragment")?.let { manager.beginTransaction().remove(it).commitAllowingStateLoss() }
                fragment.noCvvFlowContainer?.visibility = View.GONE
            }
        }
    }
}
