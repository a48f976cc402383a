/*
 * Handles clicks whose meaning depends on actionCode. Code 0 sends a tap tracking event for the
 * location permission page animation. Every other code logs an in-app update event and calls into
 * InAppUpdateHelperImpl's appUpdateManager, passing the helper itself to the second call.
 */
package com.application.zomato.tabbed.home

import android.view.View
import com.zomato.appupdate.InAppUpdateHelperImpl
import com.zomato.appupdate.utils.trackAppUpdateEvent
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import org.json.JSONObject

class LocationAnimationUpdateClickListener(val actionCode: Int) : View.OnClickListener{
    override fun onClick(view: View) {
        when(actionCode){
            LOCATION_LOTTIE_CLICK -> {
                // Without a provider holder or tracking provider, the tap is dropped silently.
                AtomicInit.providerHolder?.trackingProvider?.let { trackingProvider ->
                    val eventJson = JSONObject().apply {
                        put("event_name", "LocationLottieAnimationTapped")
                        put("page_source", "LocationPermissionPage")
                    }.toString()
                    trackingProvider.trackData(
                        BaseTrackingData.fromTrackingDataList(
                            listOf(
                                TrackingData(
                                    "location_general_events",
                                    eventNames = TrackingData.EventNames(eventJson)
                                )
                            )
                        ),
                        "tap",
                        null
                    )
                }

            }

            else -> {
                // App update success aerobar tap
                InAppUpdateHelperImpl.run {
                    // The event is logged before the manager calls, so it is recorded even if they
                    // throw.
                    trackAppUpdateEvent("inAppUpdate_success_aerobar")
                    appUpdateManager.run {
                        c()
                        e(InAppUpdateHelperImpl)
                    }
                }
            }

        }
    }

    private companion object {
        const val LOCATION_LOTTIE_CLICK = 0
    }
}
