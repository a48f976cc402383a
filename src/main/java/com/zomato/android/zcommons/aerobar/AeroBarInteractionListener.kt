package com.zomato.android.zcommons.aerobar

/** May take an aerobar tap itself before the bar handles it. */
interface AeroBarInteractionListener {
    /** Whether the tap on [data] was handled here. */
    fun handleAeroBarClick(data: AeroBarData): Boolean
}
