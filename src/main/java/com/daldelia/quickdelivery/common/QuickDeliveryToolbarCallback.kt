package com.daldelia.quickdelivery.common

/** A quick-delivery page's toolbar: its navigation (back) button was tapped. */
interface QuickDeliveryToolbarCallback {
    fun onNavigationClick()
}
