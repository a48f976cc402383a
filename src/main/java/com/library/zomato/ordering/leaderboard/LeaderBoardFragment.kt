package com.library.zomato.ordering.leaderboard

import androidx.fragment.app.Fragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The leaderboard page; its data is loaded through [requestHelper]. */
class LeaderBoardFragment : Fragment() {
    val requestHelper = LeaderBoardRequestHelper()

    /** Whether the bottom header's checkbox is ticked (each tap flips it). */
    var isCheckBoxChecked = false

    fun onCheckBoxTapped() {
        isCheckBoxChecked = !isCheckBoxChecked
    }

    /** Runs a server click action of the page. */
    fun handleClickAction(actionItemData: ActionItemData?) {
        ActionItemResolver.resolve(actionItemData, context, this)
    }

    companion object
}
