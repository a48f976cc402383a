package com.zomato.android.zcommons.fragment

import androidx.fragment.app.Fragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The commons kit's base page fragment; its pages run their server click actions through it. */
open class BaseCommonsKitLazyStubFragment : Fragment() {
    companion object {
        /** Runs [actionItemData] from [fragment] (in its context) in the given flow. */
        @JvmStatic
        fun resolveClickAction(fragment: Fragment, actionItemData: ActionItemData, flowType: FLOW_TYPE) {
            ActionItemResolver.resolve(actionItemData, fragment.context, fragment, flowType)
        }
    }
}
