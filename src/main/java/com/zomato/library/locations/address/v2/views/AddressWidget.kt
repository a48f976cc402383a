package com.zomato.library.locations.address.v2.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The chosen address with its "change" button; a tap on the button goes to [listener]. */
class AddressWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    interface Listener {
        fun onChangeButtonClicked(buttonData: ButtonData?)
    }

    var listener: Listener? = null
}
