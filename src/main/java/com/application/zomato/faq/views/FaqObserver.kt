package com.application.zomato.faq.views

import androidx.lifecycle.Observer

/**
 * An observer that several screens share: [type] picks how a value reaches [target], a step of a
 * screen that takes the value.
 * 23: the order-tracking screen V2's OrderStatusContainerHandler
 */
class FaqObserver(private val target: Any, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            23 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Unit).invoke(value)
            }
        }
    }
}
