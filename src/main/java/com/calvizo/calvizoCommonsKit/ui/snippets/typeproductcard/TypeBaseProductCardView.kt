package com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard

import android.content.Context
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A product card; a tap on it tells [interaction] with the card's [currentData]. */
class TypeBaseProductCardView(context: Context) : FrameLayout(context) {
    interface Interaction {
        fun onTypeBaseProductCardItemClicked(data: TypeBaseProductCardData?)
    }

    var interaction: Interaction? = null
    var currentData: TypeBaseProductCardData? = null
}

/** A product card's data: the action its tap runs. */
class TypeBaseProductCardData(
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : Serializable
