package com.library.zomato.ordering.menucart.gold.data

import java.io.Serializable

/** A gold action ([data]) with what its tracking sends: the restaurant and whether the user has gold. */
class GoldActionWithTrackingData(
    val data: GoldActionData? = null,
    val resId: Int = 0,
    val userGold: Boolean = false
) : Serializable
