package com.zomato.crystal.init

import android.content.Context
import com.application.zomato.app.ZomatoApp
import com.google.gson.Gson
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.crystal.data.OfflineData
import com.zomato.crystal.util.PipUtils
import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.init.AtomicInit
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * The order-tracking module's entry point: the host app may hand it its own [ClientHandler]
 * ([init]); until then the module uses one that sends its events to the UI kit's tracking
 * provider.
 */
object OrderTrackingSDK {

    /** The module's entry point itself (the form Java callers use). */
    @JvmStatic
    fun getInstance(): OrderTrackingSDK = this

    private val gson = Gson()

    /** The module's JSON reader (its actions' post bodies …). */
    @JvmStatic
    fun getGson(): Gson = gson

    /** What the order-tracking screens ask of the app that hosts them. */
    open class ClientHandler {
        private var activityReference: WeakReference<Activity?> = WeakReference(null)

        /** Follows the rider's location pings: each state a ping reaches (e.g. "received") is sent as an event. */
        val pingTracker = PingTracker(this)

        /** The tracking screens' reports to the app. */
        open val callbacks = Callbacks()

        /** The activity that shows the tracking screen now; kept weakly. */
        open fun setActivityReference(activity: WeakReference<Activity?>) {
            activityReference = activity
        }

        open fun getActivity(): Activity? = activityReference.get()

        /** Sends [eventName] with its values in order (null values as empty). */
        open fun trackCrystalEvent(eventName: String, vararg values: String?) {
            AtomicInit.providerHolder?.getTrackingProvider()?.trackEvent(values.map { it ?: "" }, eventName)
        }

        /**
         * Whether the device's location may be read, so the screen can show the user on the map;
         * false while no activity is known.
         */
        open fun isTrackingEnabled(): Boolean {
            val activity = getActivity() ?: return false
            return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
        }

        /** Sends [eventName] about the order with its values (the same as [trackCrystalEvent]). */
        open fun trackEvent(eventName: String, vararg values: String?) = trackCrystalEvent(eventName, *values)

        /** Records that the screen reached the state [eventName], with what it shows. */
        open fun logScreenEvent(eventName: String, vararg values: String?) = trackCrystalEvent(eventName, *values)

        /** The result ([status]) of the in-app update flow offered on the tracking screen. */
        open fun trackInAppUpdateResult(status: String, resId: String, tabId: String) {
            trackCrystalEvent("O2CrystalAppUpdateResult", status, resId, tabId)
        }

        /** The in-app update offered on the tracking screen was downloaded and is installed now. */
        open fun trackAppUpdateSuccess(resId: String, tabId: String) {
            trackCrystalEvent("O2CrystalAppUpdateSuccess", resId, tabId)
        }

        /** Whether the screen may not go picture-in-picture (the device offers none). */
        open fun isPipDisabled(): Boolean {
            val context: Context = getActivity() ?: ZomatoApp.instance
            return !PipUtils.isPipEnabled(context)
        }

        /** The user granted the location permission on [activity]: the map may show where they are. */
        open fun onLocationPermissionGranted(activity: Activity) {
            trackCrystalEvent("O2CrystalLocationPermissionGranted", activity.javaClass.simpleName)
        }

        /** Order [orderId] is followed from the always-on display while it is live. */
        open fun startAodTracking(context: Context, orderId: String) {
            BasePreferencesManager.putString(KEY_AOD_ORDER, orderId)
            trackCrystalEvent("O2CrystalAodTrackingStarted", orderId)
        }

        /** [offlineData] as the JSON the order cache keeps. */
        open fun serializeOfflineData(offlineData: OfflineData): String? = Gson().toJson(offlineData)

        /**
         * Keeps the last order seen: its [subtitle] (the restaurant), the [link] that opens it,
         * what shows while offline ([offlineData], JSON) and the restaurant's [imageUrl].
         */
        open fun updateOrderCache(subtitle: String?, link: String, offlineData: String?, imageUrl: String?) {
            BasePreferencesManager.putString(KEY_ORDER_CACHE, Gson().toJson(mapOf(
                "subtitle" to subtitle, "link" to link, "offline_data" to offlineData, "image_url" to imageUrl,
            )))
        }
    }

    /** What the tracking screens tell the app: the order (tab) that each screen shows, which the app's support chat opens for. */
    open class Callbacks {
        /** The order tab shown by each live screen (weakly kept, so a closed screen drops out). */
        val activeTabsInSupportMap = WeakHashMap<Activity, String>()

        /** [activity] now shows the order of [tabId] (null: no order). */
        open fun updateActiveTabInSupportMap(activity: Activity?, tabId: String?) {
            activity ?: return
            if (tabId.isNullOrEmpty()) activeTabsInSupportMap.remove(activity) else activeTabsInSupportMap[activity] = tabId
        }
    }

    class PingTracker(private val handler: ClientHandler) {
        fun updatePingStatus(pingId: String, status: String, latitude: Double, longitude: Double, extra: String?) =
            handler.trackCrystalEvent("O2CrystalPingStatus", pingId, status, latitude.toString(), longitude.toString(), extra)
    }

    /** Where the last order seen and the order followed from the always-on display are kept. */
    const val KEY_ORDER_CACHE = "crystal_order_cache"
    const val KEY_AOD_ORDER = "crystal_aod_order"

    @Volatile
    private var clientHandler: ClientHandler? = null

    /** Called by the host app at start with its own handler. */
    @JvmStatic
    fun init(handler: ClientHandler) {
        clientHandler = handler
    }

    /** The screen's channel to the app (the same handler, under the name the view model uses). */
    @JvmStatic
    fun getCommunicator(): ClientHandler = getClientHandler()

    /** What the host app set the module up with: its handler (the default one until [init]). */
    val sdkConfig: ClientHandler get() = getClientHandler()

    @JvmStatic
    @Synchronized
    fun getClientHandler(): ClientHandler = clientHandler ?: ClientHandler().also { clientHandler = it }
}
