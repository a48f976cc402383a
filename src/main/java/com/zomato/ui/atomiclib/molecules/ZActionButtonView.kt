/*
 * Holds a button's server data and an interaction callback, and installs its click handling once
 * at construction through a ClickDispatcher given this view.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.qrScanner.view.ClickDispatcher
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A server button ([buttonData]); a tap tells [interaction] with the button's action. */
class ZActionButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    interface Interaction {
        /**
         * The action may be null.
         */
        fun onButtonClicked(action: ActionItemData?)
    }

    var buttonData: ButtonData? = null
    var interaction: Interaction? = null

    init {
        // Calling setOnClickListener on this view again later replaces this dispatcher.
        setOnClickListener(ClickDispatcher(this, 29))
    }
}
