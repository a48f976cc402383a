package com.library.zomato.ordering.menucart.gold.views

import com.library.zomato.ordering.menucart.gold.data.GoldFabData

/**
 * The gold floating button of a menu or cart ([cartView]): what it shows ([fabData]) and the
 * tracking data sent with its tap ([extraData]).
 */
class GoldFabController(val cartView: GoldCartView?) {
    var fabData: GoldFabData? = null
    var extraData: Map<String, Any?>? = null
}
