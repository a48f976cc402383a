package com.application.zomato.collections.v14.views

import androidx.lifecycle.Observer
import com.library.zomato.ordering.offerwall.v3.view.PromoFragmentV3
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Observes a page's "resolve this action" events; [kind] picks the page [target] is:
 * 13 — the offers page (PromoFragmentV3), whose view model runs the action.
 */
class ActionResolveObserver(private val target: Any?, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            13 -> (target as PromoFragmentV3).getViewModel().resolveAction(null, value as ActionItemData?, null)
        }
    }
}
