package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeProductBuyMore

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/** The "buy more" toggle of a product row; while [isToggleDisabled] taps do not change it. */
class ProductBuyMoreToggle @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatCheckBox(context, attrs) {

    var isToggleDisabled: Boolean = false

    override fun toggle() {
        if (!isToggleDisabled) super.toggle()
    }
}
