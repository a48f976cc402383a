package com.zomato.gamification.handcricket.rewards

import com.application.zomato.app.uikit.handleClickAction
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The hand-cricket rewards page. */
class HCRewardsFragment : BaseFragment() {
    /** Runs a reward's [action] in the page's activity. */
    fun handleClickAction(action: ActionItemData?) = handleRewardClickAction(this, action)

    companion object {
        /** Runs a reward's [action] in the page's activity. */
        @JvmStatic
        fun handleRewardClickAction(fragment: HCRewardsFragment, action: ActionItemData?) {
            val context = fragment.context ?: return
            action?.let { handleClickAction(context, it, null, null, null) }
        }
    }
}
