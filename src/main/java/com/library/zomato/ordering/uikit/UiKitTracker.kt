package com.library.zomato.ordering.uikit

import com.zomato.ui.atomiclib.data.button.ButtonData
import org.json.JSONObject

/** The ordering kit's tracking of the UI kit's buttons. */
object UiKitTracker {
    /** Tracks an event ([eventName], e.g. "tap") on a button, as [UiKitUtils.trackButton] does. */
    @JvmStatic
    fun trackButtonClick(buttonData: ButtonData?, eventName: String, extras: Map<String, String>?, var2: String?, var3: String?) =
        UiKitUtils.trackButton(buttonData, eventName, extras?.let { JSONObject(it).toString() }, var2, var3)
}
