package com.library.zomato.ordering.menucart.gold.data

import java.io.Serializable

/** A gold membership action of the cart, sent with its tracking. */
class GoldActionWithTrackingData : Serializable
