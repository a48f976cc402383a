package com.library.zomato.ordering.menucart.repo

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A cart update: the cart as the server sent it and the rows the page shows of it. */
class UpdateCartData(val cartData: CartData, val list: List<UniversalRvData>)
