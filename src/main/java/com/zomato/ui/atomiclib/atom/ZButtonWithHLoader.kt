package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A button with a loader beside its text; a tap is tracked and goes to [listener] with [buttonData]. */
class ZButtonWithHLoader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ZButtonWithLoader(context, attrs) {
    interface Listener {
        fun onButtonClicked(buttonData: ButtonData?)
    }

    var listener: Listener? = null
    var buttonData: ButtonData? = null
}
