package com.application.zomato.tabbed.home

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import com.application.zomato.tabbed.data.HomeData
import com.library.zomato.commonskit.RetrofitHelper
import com.zomato.commons.ZLatLng
import com.zomato.android.locationkit.utils.LocationKitUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** The home layout's API: the tabs, bottom bar and drawer for a location. */
interface HomeTabsService {
    @GET("tabbed_home")
    fun getTabs(@QueryMap params: Map<String, String>): Call<HomeData>
}

/** Loads the home screen's layout from the server: the tabs, bottom bar and drawer for the user's location. */
class HomeRepo {

    /** The home layout: loading, loaded, or failed with its message. */
    val tabsLiveData = MutableLiveData<Resource<HomeData>>()

    fun setTabsResource(resource: Resource<HomeData>) {
        tabsLiveData.value = resource
    }

    /** What the server asked to get back with the next fetch, and extra query values of the fetch. */
    var postbackParams: String? = null
    val extras = HashMap<String, String>()

    /** Whether the tabs are fetched again when the screen comes back; the time the last fetch started. */
    var shouldRefresh = true
    var fetchStartedAt = 0L
        private set

    fun onFetchStarted() {
        fetchStartedAt = SystemClock.elapsedRealtime()
    }

    /** Hears how a tabs fetch ended. */
    interface FetchListener {
        fun onFetched(data: HomeData)
        fun onFetchFailed(message: String?)
    }

    /** Puts a fetch's result into [tabsLiveData]. */
    val fetchListener = object : FetchListener {
        override fun onFetched(data: HomeData) = setTabsResource(Resource.success(data))
        override fun onFetchFailed(message: String?) = setTabsResource(Resource.error(message))
    }

    /** Fetches the home tabs for a location. */
    inner class TabsFetcher {
        /** The location, its permission state (1: granted and on, -1: not) and the source of the last fetch. */
        var lastLatLng: ZLatLng? = null
        var lastPermissionState = 0
        var lastSource: String? = null

        /**
         * Fetches the tabs for [latLng] (or the place / entity named instead), after [delayMs], with
         * [postbackParams] and [extras]; [listener] hears the result.
         */
        fun fetch(
            latLng: ZLatLng?, permissionState: Int, placeId: String?, entityType: String?, entityId: String?,
            delayMs: Long, postbackParams: String?, source: String?, listener: FetchListener, extras: Map<String, String>?
        ) {
            lastLatLng = latLng
            lastPermissionState = permissionState
            lastSource = source
            val params = HashMap<String, String>()
            latLng?.let {
                params["lat"] = it.latitude.toString()
                params["lon"] = it.longitude.toString()
            }
            params["location_permission"] = permissionState.toString()
            placeId?.let { params["place_id"] = it }
            entityType?.let { params["entity_type"] = it }
            entityId?.let { params["entity_id"] = it }
            postbackParams?.let { params["postback_params"] = it }
            source?.let { params["source"] = it }
            extras?.let { params.putAll(it) }
            val call = RetrofitHelper.createService(HomeTabsService::class.java).getTabs(params)
            val callback = object : Callback<HomeData> {
                override fun onResponse(call: Call<HomeData>, response: Response<HomeData>) {
                    val body = response.body()
                    if (response.isSuccessful && body != null) listener.onFetched(body)
                    else listener.onFetchFailed("Home failed with HTTP ${response.code()}")
                }

                override fun onFailure(call: Call<HomeData>, t: Throwable) = listener.onFetchFailed(t.message)
            }
            if (delayMs > 0) Handler(Looper.getMainLooper()).postDelayed({ call.enqueue(callback) }, delayMs)
            else call.enqueue(callback)
        }
    }

    val tabsFetcher = TabsFetcher()

    /** Takes the location permission state that the app holds (1: granted and on, -1: not) for the next fetch. */
    fun readPermissionState() {
        tabsFetcher.lastPermissionState = if (LocationKitUtils.hasLocationPermission() && LocationKitUtils.isLocationEnabled()) 1 else -1
    }

    /** The location provider of the last fetch's location fix. */
    var providerId: String? = null

    /** Fetches the tabs again in [scope] for [latLng], whose fix came from the provider [providerId]. */
    fun refreshData(latLng: ZLatLng?, providerId: String?, scope: CoroutineScope) {
        this.providerId = providerId
        setTabsResource(Resource.loading())
        readPermissionState()
        scope.launch {
            tabsFetcher.fetch(latLng, tabsFetcher.lastPermissionState, null, null, null, 0L, postbackParams, "refresh", fetchListener, extras)
        }
    }
}
