/*
 * Turns a lambda into a LiveData Observer, where type 0, type 1 and any other type all pass the
 * emitted value unchanged to function.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import androidx.lifecycle.Observer

class LambdaObserver(val function: (Any?) -> Unit, val type: Int) : Observer<Any?> {

    override fun onChanged(any: Any?) {
        when(type){
            0 -> {
                function(any)
            }
            1 -> {
                function(any)
            }
            else -> {
                function(any)
            }
        }
    }

}
