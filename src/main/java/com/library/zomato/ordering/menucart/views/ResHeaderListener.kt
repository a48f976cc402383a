/*
 * Forwards each restaurant header value, null included, to the fragment's setResHeaderData
 * unchanged.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.CartResHeader

internal class ResHeaderListener(private val fragment: BaseCartFragment): (CartResHeader?) -> Unit {
    override fun invoke(header: CartResHeader?) {
        fragment.setResHeaderData(header)
    }
}
