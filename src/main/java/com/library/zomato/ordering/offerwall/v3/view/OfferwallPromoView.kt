package com.library.zomato.ordering.offerwall.v3.view

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * The offer wall's promo-code box: a code typed in [promoEditText] goes to [listener] when the
 * right button is tapped and the promo allows applying.
 */
class OfferwallPromoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    var promoData: OfferwallPromoData? = null
    var listener: Listener? = null
    val promoEditText: EditText? = EditText(context).also { addView(it) }

    interface Listener {
        fun onPromoCodeEntered(code: CharSequence, data: OfferwallPromoData?)
    }
}

/** The promo box's data (from the server): its right button and whether a code may be applied. */
class OfferwallPromoData(
    @SerializedName("right_button") val rightButton: ButtonData? = null,
    @SerializedName("is_apply_allowed") private val applyAllowed: Boolean? = null
) : Serializable {
    fun isPromoApplyAllowed(): Boolean = applyAllowed == true
}
