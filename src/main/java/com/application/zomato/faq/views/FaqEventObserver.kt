package com.application.zomato.faq.views

import androidx.lifecycle.Observer
import com.zomato.commons.common.EventWrapper

/**
 * An observer that several screens share: [type] picks how a value reaches [target], a step of a
 * screen that takes the value.
 * 26: the order-tracking screen V2's SnackbarEventHandler (a one-time event)
 */
class FaqEventObserver(private val target: Any, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            26 -> {
                // A one-time event runs its handler once, not again when LiveData repeats it.
                val content = (value as? EventWrapper<*>)?.getContentIfNotHandled() ?: return
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Unit).invoke(content)
            }
        }
    }
}
