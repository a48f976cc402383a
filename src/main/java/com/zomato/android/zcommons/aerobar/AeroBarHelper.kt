package com.zomato.android.zcommons.aerobar

import androidx.recyclerview.widget.RecyclerView

/** The aerobar shown now: its view holder, and whether it holds several restaurants' carts. */
object AeroBarHelper {

    /** The holder of the aerobar row on screen, if any. */
    @JvmStatic
    var aeroBarViewHolder: RecyclerView.ViewHolder? = null

    /** Gives the id of the page in front, which the aero bar's actions are for; null while no page gives one. */
    var pageIdProvider: PageIdProvider? = null

    @JvmStatic
    fun isMultiCartAeroBarEnabled(): Boolean = AerobarController.isMultiCartAeroBarEnabled()
}
