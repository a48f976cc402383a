package com.application.zomato.pro.planPage.v2.view

/** What the Pro plan page asks of its view model. */
interface ProPlanPageV2ViewModel {
    /** Loads the page again ([isRefresh]: a pull to refresh rather than a first load). */
    fun loadPage(isRefresh: Boolean)
}
