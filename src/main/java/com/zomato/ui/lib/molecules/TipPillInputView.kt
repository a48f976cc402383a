package com.zomato.ui.lib.molecules

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.molecules.ZTextInputField

/** The tip pill where the user types an own amount ([inputField]); its button sets the tip and tells [interaction]. */
class TipPillInputView(context: Context) : FrameLayout(context) {
    var inputField: ZTextInputField? = ZTextInputField(context).also { addView(it) }
    var data: TipPillInputData? = null
    var interaction: Interaction? = null

    interface Interaction {
        fun onTipUpdated(data: TipPillInputData?)
    }
}

/** The pill's state: its field (whose right button may close it) and the typed [amount]. */
class TipPillInputData(val textfield: TextField? = null, var amount: Double? = null) {
    class TextField(val rightButton: RightButton? = null)
    class RightButton(val dismiss: Boolean? = null)
}
