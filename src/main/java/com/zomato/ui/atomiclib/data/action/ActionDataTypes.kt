package com.zomato.ui.atomiclib.data.action

import com.zomato.library.locations.LocationSettingsActionData
import com.zomato.ui.lib.data.action.DeeplinkActionData

/** The data class that each known click action type carries. */
object ActionDataTypes {
    private val types: Map<String, Class<*>> = mapOf(
        "deeplink" to DeeplinkActionData::class.java,
        LocationSettingsActionData.TYPE to LocationSettingsActionData::class.java
    )

    @JvmStatic
    fun get(type: String): Class<*>? = types[type]
}
