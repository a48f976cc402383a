package com.zomato.ui.android.baseClasses

import android.graphics.Color
import androidx.annotation.ColorInt

/**
 * How a screen's status bar looks: in [color] when [applyColor] (else it is drawn over the page's
 * top, as [OVERLAY]), with the icons that [colorType] names.
 */
class StatusBarConfig(val applyColor: Boolean, val colorType: StatusBarColorType, @ColorInt val color: Int) {

    /** The colour of the status bar's icons: [DARK] icons over a light bar, [LIGHT] ones over a dark bar. */
    enum class StatusBarColorType {
        DARK,
        LIGHT
    }

    companion object {
        /** The status bar drawn over the page's top (no colour of its own). */
        @JvmField
        val OVERLAY = StatusBarConfig(false, StatusBarColorType.LIGHT, Color.TRANSPARENT)
    }
}
