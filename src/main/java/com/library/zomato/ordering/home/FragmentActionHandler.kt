package com.library.zomato.ordering.home

import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs an action for the home list as its rows' actions run: through the action resolver, while its page is alive. */
class FragmentActionHandler(private val fragment: HomeListFragment) : (ActionItemData) -> Unit {
    override fun invoke(action: ActionItemData) {
        val activity = fragment.activity?.takeIf { fragment.isAdded && !it.isFinishing && !it.isDestroyed } ?: return
        ActionItemResolver.resolve(action, activity, fragment)
    }
}
