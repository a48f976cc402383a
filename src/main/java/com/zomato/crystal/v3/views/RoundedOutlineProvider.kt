package com.zomato.crystal.v3.views

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.application.zomato.R

/**
 * Clips the order switcher card to a rounded rectangle of the view's own size.
 */
class RoundedOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(
        view: View,
        outline: Outline,
    ) {
        val radius = view.resources.getDimension(R.dimen.crystal_order_switcher_corner_radius)
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
