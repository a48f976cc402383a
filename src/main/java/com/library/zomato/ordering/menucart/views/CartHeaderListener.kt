/*
 * Binds each cart header value, null included, into the fragment's secondary cart header view and
 * its secondary container.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData

internal class CartHeaderListener(private val fragment: BaseCartFragment): (CartHeaderData?) -> Unit {
    override fun invoke(data: CartHeaderData?) {
        fragment.bindCartHeader(fragment.getSecondaryCartHeaderView(), data, fragment.getSecondaryCartHeaderContainer())
    }
}
