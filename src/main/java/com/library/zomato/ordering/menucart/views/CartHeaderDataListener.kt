/*
 * Forwards each cart header value, including null, unchanged to the fragment's
 * updateCartHeaderData.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData

internal class CartHeaderDataListener(private val fragment: BaseCartFragment): (CartHeaderData?) -> Unit {
    override fun invoke(data: CartHeaderData?) {
        fragment.updateCartHeaderData(data)
    }
}
