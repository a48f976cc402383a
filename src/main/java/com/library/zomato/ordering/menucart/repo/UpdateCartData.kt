package com.library.zomato.ordering.menucart.repo

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The cart's rows after an update of the cart. */
class UpdateCartData(val list: List<UniversalRvData>?)
