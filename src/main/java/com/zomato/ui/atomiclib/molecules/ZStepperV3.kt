package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.widget.LinearLayout

/** A quantity stepper (v3); each step tells [listener]. */
class ZStepperV3(context: Context) : LinearLayout(context) {
    interface Listener {
        fun onStepChanged()
    }

    var listener: Listener? = null
}
