package com.zomato.ui.lib.data.action

/** A page that offers a toggled feature: [isFeatureEnabled] tells whether it is on. */
interface ToggleActionHandler {
    fun isFeatureEnabled(): Boolean
}
