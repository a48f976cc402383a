/*
 * Passes each DeeplinkActionData it receives straight to the fragment's handleDeeplinkAction.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.lib.data.action.DeeplinkActionData

internal class BaseCartFragmentLambda84(private val fragment: BaseCartFragment) : (DeeplinkActionData) -> Unit {

    override fun invoke(it: DeeplinkActionData) {
        fragment.handleDeeplinkAction(it)
    }
}
