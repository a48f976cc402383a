package com.zomato.dining.smartView

import androidx.fragment.app.Fragment
import com.zomato.dining.clickAction.DiningClickActionHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The dining smart view page; its back button goes to [navigationProvider] (else to the activity's back). */
class SmartViewFragment : Fragment() {

    var navigationProvider: NavigationProvider? = null

    interface NavigationProvider {
        fun onBackClicked()
    }

    /** The page's actions and the one chosen now. */
    class SmartViewState(var actionItems: List<ActionItemData>? = null, var selectedPosition: Int = 0)

    private val viewModel = SmartViewState()

    fun getViewModel(): SmartViewState = viewModel

    /** Runs [actionItemData] from the page's activity. */
    fun handleActionItem(actionItemData: ActionItemData) = DiningClickActionHandler.handleClickAction(actionItemData, activity)
}
