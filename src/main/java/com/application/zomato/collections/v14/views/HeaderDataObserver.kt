package com.application.zomato.collections.v14.views

import androidx.lifecycle.Observer
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment

/** Shows a page's header; [type] picks the page ([target]): 25 the wallet cart, whose header title shows the data's title. */
class HeaderDataObserver(private val target: Any, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            25 -> (target as ZWalletCartFragment).headerTitle?.setData((value as HeaderData?)?.title)
        }
    }
}
