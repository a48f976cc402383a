package com.library.zomato.ordering.home

import androidx.lifecycle.LiveData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** What the home list asks of the home screen that hosts it. */
interface HomeActivityCallbacks {
    /** Whether the sub-tab page [pageName] shows offers (it reloads when gold mode changes). */
    fun isOfferPage(pageName: String): Boolean

    /** The home screen's actions, which its pages follow. */
    fun getHomeEventsLD(): LiveData<ActionItemData>

    /** The page [pageName] asks for the search screen, tracked under its [searchId]. */
    fun onSearchRequested(searchId: String?, pageName: String)
}
