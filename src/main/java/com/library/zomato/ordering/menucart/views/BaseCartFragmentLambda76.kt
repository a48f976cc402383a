/*
 * Forwards a clear-cart signal, whose value is ignored, to the fragment's onClearCartSuccess.
 */
package com.library.zomato.ordering.menucart.views

internal class BaseCartFragmentLambda76(private val fragment: BaseCartFragment) : (Void?) -> Unit {

    override fun invoke(v: Void?) {
        fragment.onClearCartSuccess()
    }
}
