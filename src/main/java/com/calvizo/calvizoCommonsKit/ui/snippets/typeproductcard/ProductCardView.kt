package com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard

import android.content.Context
import android.widget.FrameLayout

/** A product card with variants; a tap on its variant tells [interaction] with the card's [cardData]. */
class ProductCardView(context: Context) : FrameLayout(context) {
    interface Interaction {
        fun onTypeBaseProductCardVariantClicked(data: TypeBaseProductCardData?)
    }

    var interaction: Interaction? = null
    var cardData: TypeBaseProductCardData? = null
}
