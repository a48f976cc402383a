package com.library.zomato.ordering.menucart.gold.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * The gold membership card shown in the cart's popups: its [animatedView] runs while shown;
 * [isActionTaken] records that the user acted on it, and [listener] hears when it is left untouched.
 */
class GoldCartView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface GoldCartListener {
        /** The popup holding the card was cancelled without any action on it. */
        fun onCancelled()
    }

    var listener: GoldCartListener? = null

    var isActionTaken: Boolean = false

    val animatedView: View = View(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
}
