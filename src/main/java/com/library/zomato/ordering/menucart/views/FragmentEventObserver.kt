package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer
import com.zomato.commons.common.DataWrapper
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Observes a cart page's events; [kind] picks what [target] does:
 * 0 — the full-page cart runs the server action it was sent (the second value of the cart's action event).
 */
class FragmentEventObserver(private val target: Any?, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (target as CartFullPageFragment).resolveAction(((value as DataWrapper<*>?)?.data as Pair<*, *>?)?.second as ActionItemData?)
        }
    }
}
