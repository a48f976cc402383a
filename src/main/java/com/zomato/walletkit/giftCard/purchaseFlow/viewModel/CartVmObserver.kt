/*
 * Wraps a lambda as a LiveData Observer, and onChanged passes each emitted value, null included,
 * to function whatever type holds.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import androidx.lifecycle.Observer

class CartVmObserver(val function: (Any?) -> Unit, val type: Int) : Observer<Any?> {

    override fun onChanged(any: Any?) {
        when(type){
            0 -> {
                function(any)
            }
            else -> {
                function(any)
            }
        }
    }

}
