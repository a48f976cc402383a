package com.library.zomato.ordering.leaderboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.databinding.FragmentLeaderBoardBinding
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The leaderboard page; its data is loaded through [requestHelper]. */
class LeaderBoardFragment : Fragment() {
    val requestHelper = LeaderBoardRequestHelper()

    /** The page's views while it shows them. */
    var binding: FragmentLeaderBoardBinding? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentLeaderBoardBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** The height (px) of the user's top container once measured; below 1 it is not measured yet. */
    var topContainerHeight = 0f

    /** Whether the bottom header's checkbox is ticked (each tap flips it). */
    var isCheckBoxChecked = false

    fun onCheckBoxTapped() {
        isCheckBoxChecked = !isCheckBoxChecked
    }

    /** Pull to refresh: loads the page's endpoint again from its first page. */
    fun refreshLeaderBoard() {
        val endpoint = requestHelper.endpoint ?: return
        requestHelper.requestType = RequestType.PULL_TO_REFRESH
        requestHelper.requestFromStartWithEndpoint(endpoint, requestHelper.postParams)
    }

    /** Runs a server click action of the page. */
    fun handleClickAction(actionItemData: ActionItemData?) {
        ActionItemResolver.resolve(actionItemData, context, this)
    }

    companion object
}
