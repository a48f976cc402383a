package com.zomato.crystal.util

import com.zomato.crystal.init.OrderTrackingSDK

/** The order-tracking page's events, sent through the app's [OrderTrackingSDK.ClientHandler]. */
object TrackingHelper {
    /** The steps a rider's location goes through on its way to the map. */
    enum class CrystalCheckpoint { VM_SET_LIVE_DATA }

    /** The page loaded order [tabId] of restaurant [resId] in state [status]. */
    @JvmStatic
    fun trackCrystalLoad(tabId: String?, resId: String?, status: String?, isTakeaway: Boolean, isOfflineData: Boolean?) =
        OrderTrackingSDK.getClientHandler().trackCrystalEvent("O2CrystalLoad", tabId, resId, status,
            isTakeaway.toString(), (isOfflineData == true).toString())

    /** The rider of order [tabId] is at [latitude], [longitude] on the route [polyline]. */
    @JvmStatic
    fun trackRiderLocation(tabId: String?, latitude: Double, longitude: Double, polyline: String, isSmoothened: Boolean) =
        OrderTrackingSDK.getClientHandler().trackCrystalEvent("O2CrystalRiderLocation", tabId, latitude.toString(),
            longitude.toString(), polyline, isSmoothened.toString())

    /** The location ping [pingId] of order [tabId] ([orderId]) reached [checkpoint]. */
    @JvmStatic
    fun trackCheckpoint(tabId: String?, orderId: String?, pingId: String?, latitude: Double?, longitude: Double?,
                        checkpoint: CrystalCheckpoint, extra: String?) =
        OrderTrackingSDK.getClientHandler().trackCrystalEvent("O2CrystalCheckpoint", tabId, orderId, pingId,
            latitude?.toString(), longitude?.toString(), checkpoint.name, extra)
}
