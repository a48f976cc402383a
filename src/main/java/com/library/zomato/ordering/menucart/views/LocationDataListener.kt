/*
 * Hands each location value, null included, to the fragment's setLocationData unchanged.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.android.zcommons.location.CartLocationData

internal class LocationDataListener(private val fragment: BaseCartFragment): (CartLocationData?) -> Unit {
    override fun invoke(data: CartLocationData?) {
        fragment.setLocationData(data)
    }
}
