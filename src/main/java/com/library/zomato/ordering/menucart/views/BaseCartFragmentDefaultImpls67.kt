/*
 * Resolves an action item against the host activity and feeds the resolved action back into the
 * cart view model. ActionItemResolver receives the action, the activity and a callback. When it
 * reports a result, the callback hands the resolved action to handleActionItem and discards the
 * row data and view type it also receives.
 */
package com.library.zomato.ordering.menucart.views

import android.app.Activity
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.crystal.util.RVType
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

internal class BaseCartFragmentDefaultImpls67(private val fragment: BaseCartFragment) : (ActionItemData) -> Unit {
    override fun invoke(it: ActionItemData) {
        val activity: Activity? = fragment.getHostActivity()
        if (activity != null) {
            // Only resolve the action while the activity is still alive
            val liveActivity: Activity? = if (!activity.isFinishing and !activity.isDestroyed) activity else null
            // A finishing or destroyed activity skips resolution entirely, so the callback never
            // fires.
            if (liveActivity != null) {
                ActionItemResolver.resolveAction(
                    it,
                    liveActivity,
                    onActionResolved = { actionItemData: ActionItemData?, _: UniversalRvData?, _: RVType? ->
                        val cartFragmentViewModel: CartFragmentViewModel? = fragment.getCartViewModel()
                        if (cartFragmentViewModel != null) {
                            // The view model is looked up when the callback runs, not before
                            // resolution starts, so it reflects the fragment's state at that
                            // moment; if it is null, the result is dropped.
                            cartFragmentViewModel.handleActionItem(actionItemData, null)
                        }
                    },
                    flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                )
            }
        }
    }
}
