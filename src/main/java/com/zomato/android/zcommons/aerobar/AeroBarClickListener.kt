package com.zomato.android.zcommons.aerobar

/** Takes a tap on an aerobar item. */
interface AeroBarClickListener {
    fun onAeroBarClicked(aeroBarData: AeroBarData)
}
