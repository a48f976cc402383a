package com.library.zomato.ordering.menucart.gold.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** The menu's gold plan strip: a tap goes to [interaction] unless clicks are off; [animatedView] shimmers over it. */
class GoldPlanView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onClicked()
    }

    var isClickDisabled: Boolean = false
    var interaction: Interaction? = null
    val animatedView: View = View(context).also { addView(it) }
}
