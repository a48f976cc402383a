/*
 * Shared callback adapter: one class implements many listener interfaces, and each callback casts
 * owner to the type it needs and, where several owners share a callback, uses kind to pick one.
 * Click, refresh and task-completion callbacks branch on kind, while the player listener, Firebase
 * provider, info-window and success callbacks ignore it. Building it with a kind and owner that do
 * not match the callback that later fires ends in a ClassCastException.
 */
package com.google.android.exoplayer2

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.util.q
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.FirebaseRemoteConfigUpdateTable
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.utils.PullToRefreshListener
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.library.zomato.ordering.zomatoAwards.viewModel.AwardsViewModel
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetVMImpl
import com.zomato.crystal.data.MarkerData
import com.zomato.crystal.data.MarkerInfoWindowData
import com.zomato.crystal.v3.views.CrystalMapFragmentV3
import com.zomato.crystal.v3.views.CrystalMapView
import com.zomato.feature.FirebaseRemoteConfigHelper
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.repo.SnippetRestaurantViewModel
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener

class n0(owner: Any, kind: Int) : q.a_2<Any?>, Deferred.DeferredHandler<Any?>, SwipeRefreshLayout.OnRefreshListener,
    PullToRefreshListener, OnSuccessListener<Any?>, GoogleMap.OnInfoWindowClickListener,
    androidx.metrics.performance.i_2.b_2, OnCompleteListener<Any?>,
    ViewClickListener {
    val kind: Int
    val owner: Any

    override fun onClick(view: View?) {
        when (kind) {
            // Kind 0 hands the click to the form bottom sheet; any other kind reloads the
            // restaurant page through its view model, doing nothing when the view model is null.
            0 ->
                GenericFormBottomSheetVMImpl.handleClick(owner as GenericFormBottomSheetVMImpl)
            else -> {
                val activity: RestaurantActivity = owner as RestaurantActivity
                val viewModel: SnippetRestaurantViewModel? = activity.viewModel
                viewModel?.getData()
            }
        }
    }

    /**
     * Every player listener is told of the owner's AudioAttributes, whatever the kind.
     */
    override fun invoke(listener: Any?) {
        (listener as Player.b_2).onAudioAttributesChanged(owner as AudioAttributes)
    }

    override fun handle(provider: Provider<Any?>) {
        val authProvider = owner as com.google.firebase.firestore.auth.c_2
        // Locking the provider object makes setting a and the two calls after it one step for any
        // other code that synchronizes on the same object.
        synchronized(authProvider) {
            authProvider.a = provider.get() as com.google.firebase.auth.internal.a_2?
            authProvider.e()
            authProvider.a.c()
        }
    }

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            // Kind 0 completes b with null whether the task succeeded or failed.
            0 ->
                (owner as com.google.firebase.messaging.i0.a_2).b.trySetResult(null)
            else -> {
                val helper: FirebaseRemoteConfigHelper = owner as FirebaseRemoteConfigHelper
                // Both outcomes log the same event name, so only eventValue tells success from
                // failure; on success the fetched config is activated before the event is tracked.
                if (task.isSuccessful) {
                    helper.getRemoteConfig().activate()
                    val firebaseRemoteConfigUpdateTableBuilder =
                        FirebaseRemoteConfigUpdateTable.Builder()
                    firebaseRemoteConfigUpdateTableBuilder.ename =
                        "ENAME_FIREBASE_CONFIG_HELPER_FETCH"
                    firebaseRemoteConfigUpdateTableBuilder.eventValue =
                        "FIREBASE_HELPER_FETCH_TASK_SUCCESS"
                    Jumbo.track(firebaseRemoteConfigUpdateTableBuilder.build())
                } else {
                    val firebaseRemoteConfigUpdateTableBuilder2 =
                        FirebaseRemoteConfigUpdateTable.Builder()
                    firebaseRemoteConfigUpdateTableBuilder2.ename =
                        "ENAME_FIREBASE_CONFIG_HELPER_FETCH"
                    firebaseRemoteConfigUpdateTableBuilder2.eventValue =
                        "FIREBASE_HELPER_FETCH_TASK_FAILED"
                    Jumbo.track(firebaseRemoteConfigUpdateTableBuilder2.build())
                }
            }
        }
    }

    override fun onRefresh() {
        when (kind) {
            // Kind 2 refreshes the home list; any other kind, 0 and 1 included, refreshes the
            // awards screen.
            2 -> {
                val homeListFragment: HomeListFragment = owner as HomeListFragment
                // The pending flag and scroll position -1 are set before onPullToRefresh is
                // called, so the fragment already holds them when the refresh starts.
                homeListFragment.isRequestPending = true
                homeListFragment.pendingScrollPosition = -1
                homeListFragment.viewModel.onPullToRefresh()
            }
            else -> {
                val zomatoAwardsFragment: ZomatoAwardsFragment = owner as ZomatoAwardsFragment
                // The view model is read again before each call, and each call is skipped when it
                // is null.
                val awardsViewModel: AwardsViewModel? = zomatoAwardsFragment.viewModel
                awardsViewModel?.fetchData(ZomatoAwardsFragment.Companion.RequestType.TYPE_REFRESH)
                val awardsViewModel2: AwardsViewModel? = zomatoAwardsFragment.viewModel
                awardsViewModel2?.handleRefresh()
            }
        }
    }

    override fun onInfoWindowClick(marker: Marker) {
        val crystalMapFragmentV3: CrystalMapFragmentV3 = owner as CrystalMapFragmentV3
        // A marker titled rider_info_window uses riderInfoWindowData; every other marker is looked
        // up by id in markerDataList.
        if (marker.title == "rider_info_window") {
            // Tracking is requested before the null check below, so it receives
            // riderInfoWindowData even when that is null.
            androidx.compose.foundation.text.selection.c_2.g?.getTrackingProvider()
                ?.trackClick(crystalMapFragmentV3.riderInfoWindowData)
            val riderInfoWindowData: MarkerInfoWindowData? = crystalMapFragmentV3.riderInfoWindowData
            // Without data or without a click action the window is hidden; with an action, the
            // action goes to the listener and the window stays open.
            if (riderInfoWindowData == null) {
                marker.hideInfoWindow()
            } else if (riderInfoWindowData.clickAction != null) {
                val clickAction: ActionItemData? = crystalMapFragmentV3.riderInfoWindowData?.clickAction
                if (clickAction != null) {
                    val zRiderInfoWindowClickListener: CrystalMapView.ZRiderInfoWindowClickListener? =
                        crystalMapFragmentV3.infoWindowClickListener
                    // With no listener set, the action is dropped and nothing else happens.
                    if (zRiderInfoWindowClickListener != null) {
                        zRiderInfoWindowClickListener.onActionClick(
                            clickAction
                        )
                    }
                }
            } else {
                marker.hideInfoWindow()
            }
        } else {
            val m: ArrayList<MarkerData>? = crystalMapFragmentV3.markerDataList
            // The match compares id to the marker title case-sensitively and takes the first hit;
            // when markerDataList is null nothing is found.
            val specificMarkerData: MarkerData? = m?.find { it.id.equals(marker.title, ignoreCase = false) }
            val markerInfoWindowData: MarkerInfoWindowData? = specificMarkerData?.infoWindowData
            if (specificMarkerData == null || markerInfoWindowData == null) {
                marker.hideInfoWindow()
            } else {
                // Here tracking only happens once both the marker data and its info-window data
                // exist.
                androidx.compose.foundation.text.selection.c_2.g?.getTrackingProvider()
                    ?.trackClick(markerInfoWindowData)
                val infoWindowClickAction: ActionItemData? =
                    markerInfoWindowData.clickAction
                if (infoWindowClickAction == null) {
                    marker.hideInfoWindow()
                } else {
                    val infoWindowClickListener: CrystalMapView.ZRiderInfoWindowClickListener? =
                        crystalMapFragmentV3.infoWindowClickListener
                    if (infoWindowClickListener != null) {
                        infoWindowClickListener.onActionClick(
                            infoWindowClickAction
                        )
                    }
                }
            }
        }
    }

    /**
     * owner is a function; the location result is passed to it and its return value is discarded.
     */
    override fun onSuccess(location: Any?) {
        (owner as (Any?) -> Any?).invoke(location)
    }

    init {
        this.owner = owner
        this.kind = kind
    }
}
