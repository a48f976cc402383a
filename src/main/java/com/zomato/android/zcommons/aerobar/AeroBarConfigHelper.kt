package com.zomato.android.zcommons.aerobar

import com.zomato.commons.helpers.BasePreferencesManager

/** Whether pages show the aero bar: on unless the preference [AERO_BAR_ENABLED] turns it off. */
object AeroBarConfigHelper {
    const val AERO_BAR_ENABLED = "aero_bar_enabled"

    @JvmStatic
    fun isAeroBarEnabled(): Boolean = BasePreferencesManager.getBoolean(AERO_BAR_ENABLED, true)
}
