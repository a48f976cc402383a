package com.library.zomato.ordering.dine.commons.snippets.paymentPendingSnippet

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The dining bill's "payment pending" card; a tap on its button goes to [interaction] with the button's action. */
class ZDinePaymentPendingSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var interaction: Interaction? = null

    /** The card's data as it shows now. */
    var currentData: ZDinePaymentPendingSnippetData? = null

    interface Interaction {
        fun onButtonClicked(clickAction: ActionItemData?)
    }
}

/** The server's data of [ZDinePaymentPendingSnippet]: its button. */
class ZDinePaymentPendingSnippetData(
    @SerializedName("button")
    val buttonData: ButtonData? = null
) : UniversalRvData, Serializable
