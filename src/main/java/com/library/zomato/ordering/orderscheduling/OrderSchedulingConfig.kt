package com.library.zomato.ordering.orderscheduling

import com.zomato.commons.helpers.BasePreferencesManager

/**
 * The order-scheduling feature settings: [version] is the scheduling version that the app tells
 * the search API (kept in the app's settings, 0 until one is stored).
 */
object OrderSchedulingConfig {
    private const val KEY_VERSION = "order_scheduling_version"

    @JvmStatic
    var version: Int
        get() = BasePreferencesManager.getInt(KEY_VERSION, 0)
        set(value) = BasePreferencesManager.putInt(KEY_VERSION, value)
}
