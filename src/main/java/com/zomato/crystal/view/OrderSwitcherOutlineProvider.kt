package com.zomato.crystal.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils

/**
 * The order switcher's outline on the order-tracking screen V2: its bottom corners are rounded
 * (the top ones stay square under the toolbar).
 */
class OrderSwitcherOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val radius = ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
        outline.setRoundRect(0, -radius.toInt(), view.width, view.height, radius)
    }
}
