package com.library.zomato.ordering.offerwall.view

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** An offer wall promo with a right button at its bottom; a tap on that button goes to [interaction] with the promo. */
class PromoSnippetType2View(context: Context) : FrameLayout(context) {

    class Data(val bottomContainer: BottomContainer? = null) : Serializable

    class BottomContainer(val rightButton: ButtonData? = null) : Serializable

    interface Interaction {
        fun onPromoRightButtonClicked(data: Data?)
    }

    var data: Data? = null
    var interaction: Interaction? = null

    fun onRightButtonClicked() {
        interaction?.onPromoRightButtonClicked(data)
    }
}
