package com.library.zomato.ordering.menucart.gold.data

import java.io.Serializable

/** What the gold plan page chose, handed back to the menu-cart screen. */
class GoldPlanResult(
    val planId: Int = 0,
    val planCost: Double = 0.0,
    val popupId: String? = null,
    val source: Int? = null
) : Serializable
