package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A menu promo (v6) row's data; a tap on the row hands it to the promo listener. */
class MenuPromoV6Data : UniversalRvData, Serializable
