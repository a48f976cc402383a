package com.zomato.android.zcommons.search.goldtoggle

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.SwitchCompat

/** The search page's switch that shows only gold restaurants. */
class GoldToggleWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    val toggleSwitch = SwitchCompat(context).also { addView(it) }
}
