package com.library.zomato.ordering.menucart.gold.views

import android.view.View
import com.library.zomato.ordering.menucart.gold.data.GoldElementData

/**
 * The cart's gold bar ([container]): told when the cart's gold element changes (null: the cart has
 * none), it shows while there is an element; a tap on it opens the menu page of [goldCartView].
 */
open class GoldElementListener(private val container: View?, val goldCartView: GoldCartView?) {

    /** How long after a tap the menu page opens (milliseconds). */
    var clickDelay = 0L

    open fun onGoldElementChanged(data: GoldElementData?) {
        container ?: return
        container.visibility = if (data == null) View.GONE else View.VISIBLE
        container.setOnClickListener { v -> v.postDelayed({ goldCartView?.openMenuPage() }, clickDelay) }
    }
}
