package com.application.zomato.faq.views

import androidx.lifecycle.Observer

/**
 * An observer that several screens share: [type] picks how a value reaches [target], a step of a
 * screen that takes the value.
 * 26: the order-tracking screen V2's DismissLoaderHandler
 */
class FaqStateObserver(private val target: Any, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            26 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Unit).invoke(value)
            }
        }
    }
}
