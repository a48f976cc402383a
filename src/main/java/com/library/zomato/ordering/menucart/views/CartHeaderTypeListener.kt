/*
 * Binds each cart header value, null included, into the fragment's primary cart header view and
 * primary container, both fetched on every call.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData

internal class CartHeaderTypeListener(private val fragment: BaseCartFragment): (CartHeaderData?) -> Unit {
    override fun invoke(data: CartHeaderData?) {
        fragment?.let {
            it.bindCartHeader(it.getPrimaryCartHeaderView(), data, it.getPrimaryCartHeaderContainer())
        }
    }
}
