package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The cart's promo strip; a tap opens the strip or removes its promo through [interaction]. */
class CartPromoStripSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onCartPromoStripClicked(data: CartPromoStripData)
        fun onPromoRemoveClicked(data: CartPromoStripData)
    }

    var interaction: Interaction? = null
}
