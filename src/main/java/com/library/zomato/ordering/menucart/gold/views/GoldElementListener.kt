package com.library.zomato.ordering.menucart.gold.views

import com.library.zomato.ordering.menucart.gold.data.GoldElementData

/** Told when the cart's gold element changes (null: the cart has none). */
interface GoldElementListener {
    fun onGoldElementChanged(data: GoldElementData?)
}
