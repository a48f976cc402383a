package com.library.zomato.ordering.offerwall.v3.view

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The row where the user types a promo code, with the [hint] it shows and the [message] under it. */
class PromoEdittextData(val hint: String? = null, var message: String? = null) : UniversalRvData
