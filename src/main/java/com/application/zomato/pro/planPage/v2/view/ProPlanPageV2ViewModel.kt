package com.application.zomato.pro.planPage.v2.view

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** What the Pro plan page asks of its view model. */
interface ProPlanPageV2ViewModel {
    /** Loads the page again ([isRefresh]: a pull to refresh rather than a first load). */
    fun loadPage(isRefresh: Boolean)

    /** A pull to refresh: loads the page again. */
    fun refresh() = loadPage(true)

    /** A button of the page was tapped (before its action runs). */
    fun onButtonClicked(buttonData: ButtonData)

    /** Runs a tapped element's [action]. */
    fun handleClickAction(action: ActionItemData?)
}
