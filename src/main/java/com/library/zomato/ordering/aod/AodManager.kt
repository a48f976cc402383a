package com.library.zomato.ordering.aod

import android.content.Context

/**
 * The always-on display's order tracking: the order whose tracking screen was opened last is the
 * one the always-on display follows.
 */
object AodManager {

    private const val PREFS = "aod_tracking"
    private const val KEY_TRACKED_ORDER_ID = "tracked_order_id"

    /** Starts always-on display tracking of [orderId], whose tracking screen just opened. */
    @JvmStatic
    fun onCrystalOpened(context: Context, orderId: String) {
        context.applicationContext
            .getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .edit()
            .putString(KEY_TRACKED_ORDER_ID, orderId)
            .apply()
    }
}
