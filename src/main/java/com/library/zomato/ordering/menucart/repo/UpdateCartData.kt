package com.library.zomato.ordering.menucart.repo

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.tour.TourData

/**
 * A cart update: the cart as the server sent it, the rows the page shows of it, and the guided tour
 * the page shows over them ([tourData], if any).
 */
class UpdateCartData(val tourData: TourData?, val list: MutableList<UniversalRvData>, val cartData: CartData) {
    /** An update of [cartData] that shows [list], without a tour. */
    constructor(cartData: CartData, list: List<UniversalRvData>) : this(null, list.toMutableList(), cartData)
}
