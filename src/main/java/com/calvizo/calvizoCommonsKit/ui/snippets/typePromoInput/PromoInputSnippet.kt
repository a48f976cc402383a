package com.calvizo.calvizoCommonsKit.ui.snippets.typePromoInput

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout

/** The promo code input snippet; its apply button hands the typed code and the data to [interaction]. */
class PromoInputSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var interaction: Interaction? = null
    val inputField = EditText(context).also { addView(it) }

    interface Interaction {
        fun onPromoApplyClicked(code: String, data: PromoInputData)
    }

    fun handlePromoClick(data: PromoInputData) {
        val code = inputField.text?.toString()?.trim().orEmpty()
        if (code.isNotEmpty()) interaction?.onPromoApplyClicked(code, data)
    }
}
