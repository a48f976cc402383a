package com.application.zomato.language.sideProfile

import androidx.lifecycle.Observer

/**
 * An observer that several screens share: [type] picks how a value reaches [target], a step of a
 * screen that takes the value.
 * 29: the order-tracking screen V2's PermissionHandler
 */
class SideProfileStateObserver(private val target: Any, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            29 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Unit).invoke(value)
            }
        }
    }
}
