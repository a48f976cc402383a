package com.library.zomato.ordering.dine.commons.snippets.gradientBanner

import android.content.Context
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The dining pages' gradient banner; a tap on its button tells [interaction] the button's action. */
class ZDineGradientBannerView(context: Context) : FrameLayout(context) {
    interface Interaction {
        fun onButtonClicked(clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null
    var currentData: ZDineGradientBannerData? = null
}

/** A gradient banner's data: its button. */
class ZDineGradientBannerData(
    @SerializedName("button")
    val buttonData: ButtonData? = null
) : Serializable
