package com.zomato.dining.search.tracking

import androidx.compose.foundation.text.selection.c_2

/** Tracks what the user does in the dining search's filter sheet. */
object DiningFilterTracker {
    /** An action of the filter sheet. */
    enum class FilterAction { Apply, ClearAll }

    /** Tracks [action] (its name, as a tap). */
    @JvmStatic
    fun trackFilterAction(action: FilterAction) {
        c_2.g?.trackingProvider()?.trackClick("DiningFilter${action.name}")
    }
}
