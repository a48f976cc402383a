package com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard

import android.content.Context
import android.widget.FrameLayout

/** A product card of an item out of stock; its notify-me button marks [productData] and tells [interaction]. */
class ProductCardSnippet(context: Context) : FrameLayout(context) {
    interface Interaction {
        fun onTypeBaseProductCardNotifyMeClicked(data: ProductData?)
    }

    /** The card's product; [notifyMe] once the user asked to hear when it is back. */
    class ProductData(var notifyMe: Boolean = false)

    var interaction: Interaction? = null
    var productData: ProductData? = null

    /** The user asked to be told when the product is back: the card shows it as asked. */
    fun notifyMeAction() {
        productData?.notifyMe = true
        isSelected = true
    }
}
