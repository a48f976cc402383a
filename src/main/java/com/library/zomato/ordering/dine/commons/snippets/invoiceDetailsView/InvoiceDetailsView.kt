package com.library.zomato.ordering.dine.commons.snippets.invoiceDetailsView

import android.content.Context
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A dining invoice's details; its right button's action goes to [interaction]. */
class InvoiceDetailsView(context: Context) : FrameLayout(context) {
    interface Interaction {
        fun onClickAction(action: ActionItemData?)
    }

    var interaction: Interaction? = null
    var data: InvoiceDetailsData? = null
}

/** An invoice's details: its right button. */
class InvoiceDetailsData(
    @SerializedName("right_button")
    val rightButton: ButtonData? = null
) : Serializable
