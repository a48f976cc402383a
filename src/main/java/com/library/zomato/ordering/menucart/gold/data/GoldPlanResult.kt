package com.library.zomato.ordering.menucart.gold.data

import java.io.Serializable

/** What the gold plan page chose, handed back to the menu-cart screen. */
class GoldPlanResult : Serializable
