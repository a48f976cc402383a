/*
 * Adapts a lambda into a LiveData Observer whose onChanged hands every emitted value, null
 * included, to function for any type.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import androidx.lifecycle.Observer

class FragmentObserver(val function: (Any?) -> Unit, val type: Int) : Observer<Any?> {

    override fun onChanged(any: Any?) {
        when(type){
            0 -> function(any)
            else -> {
                function(any)
            }
        }
    }

}
