package com.zomato.crystal.view

import android.view.View
import com.zomato.ui.atomiclib.utils.setViewMargins
import com.zomato.ui.android.utils.ViewUtils

object CrystalViewUtils {
    /** Makes [view] as tall as the screen ([screenHeight] pixels). */
    @JvmStatic
    fun adjustToScreenHeight(view: View?, screenHeight: Int) = ViewUtils.setViewHeight(view, screenHeight)

    /** Makes [view] [height] pixels tall. */
    @JvmStatic
    fun applyHeight(view: View?, height: Int) = ViewUtils.setViewHeight(view, height)

    /** Gives [view] a bottom margin of [margin] pixels. */
    @JvmStatic
    fun setBottomMargin(view: View, margin: Int) = view.setViewMargins(bottom = margin)
}
