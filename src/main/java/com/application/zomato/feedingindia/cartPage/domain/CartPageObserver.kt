package com.application.zomato.feedingindia.cartPage.domain

import androidx.lifecycle.Observer

/**
 * An observer that several screens share: [type] picks how a value reaches [target], a step of a
 * screen that takes the value.
 * 19: the order-tracking screen V2's ToolbarDataHandler
 */
class CartPageObserver(private val target: Any, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            19 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Unit).invoke(value)
            }
        }
    }
}
