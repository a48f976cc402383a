package com.library.zomato.ordering.common

import com.zomato.commons.helpers.BasePreferencesManager

/** The ordering kit's preferences. */
object PreferencesManager {

    /** The saved cart that the home aerobar offers: its restaurant and when it was saved. */
    const val SAVED_CART_RES_ID = "saved_cart_res_id"
    const val SAVED_CART_TIMESTAMP = "saved_cart_timestamp"

    /** Forgets the saved cart that the aerobar offers (its restaurant and time). */
    @JvmStatic
    fun clearSavedCartPreferences() {
        BasePreferencesManager.remove(SAVED_CART_RES_ID, SAVED_CART_TIMESTAMP)
    }
}
