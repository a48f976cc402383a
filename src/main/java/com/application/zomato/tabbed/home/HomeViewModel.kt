package com.application.zomato.tabbed.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.application.zomato.tabbed.data.HomeData
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.events.Event
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The home screen's state: its tabs and the click actions that its views hand on. */
class HomeViewModel(application: Application) : AndroidViewModel(application) {

    val homeRepo = HomeRepo()

    /** The home layout: loading, loaded, or failed with its message. */
    val tabsLiveData: MutableLiveData<Resource<HomeData>>
        get() = homeRepo.tabsLiveData

    /** The location the tabs are (to be) fetched for, and whether it was the one cached at launch. */
    var latitude = 0.0
    var longitude = 0.0
    var isCachedLocationUsed = false

    /** Whether the tabs were asked for already. */
    val isTabsRequested: Boolean
        get() = tabsLiveData.value != null

    /** The location the home was last chosen for (null: the device's own); each change goes out as [locationChangedEvent]. */
    var finalLatLng: ZLatLng? = null
        set(value) {
            field = value
            locationChangedEvent.value = Event("location_changed", value)
        }

    /** The home's location changed: its screen asks the layout again for it (brandreferral DispatchObserver case 6). */
    val locationChangedEvent = SingleLiveEvent<Event<ZLatLng?>>()

    /** Actions that the home screen's own views (bottom bar …) were tapped for. */
    val clickActionLiveData = MutableLiveData<ActionItemData>()

    /** What floats over the tabs, and the side menu's API url, from the last home answer. */
    var tabFloatingViewData: TabFloatingViewData? = null
    var sideMenuUrl: String? = null

    /** Actions that the tabs' feeds pass up to the home screen. */
    val actionLiveData = MutableLiveData<ActionItemData>()

    /** Loads the home layout for the location the home was chosen for. */
    fun loadHome() {
        homeRepo.setTabsResource(Resource.loading())
        homeRepo.readPermissionState()
        homeRepo.tabsFetcher.fetch(
            finalLatLng, homeRepo.tabsFetcher.lastPermissionState, null, null, null, 0L, homeRepo.postbackParams,
            "load", homeRepo.fetchListener, homeRepo.extras
        )
    }

    companion object {
        /**
         * Loads [model]'s tabs again through the tabs fetcher, for the page type [pageType] (null:
         * the whole home) with the refresh [mode]; both go with the fetch as extras, beside the
         * home's own.
         */
        @JvmStatic
        fun refreshTab(model: HomeViewModel, pageType: String?, mode: Int) {
            val repo = model.homeRepo
            val extras = HashMap(repo.extras)
            if (pageType != null) extras["page_type"] = pageType
            extras["refresh_mode"] = mode.toString()
            repo.setTabsResource(Resource.loading())
            repo.readPermissionState()
            repo.tabsFetcher.fetch(
                model.finalLatLng, repo.tabsFetcher.lastPermissionState, null, null, null, 0L, repo.postbackParams,
                "refresh_tab", repo.fetchListener, extras
            )
        }
    }
}
