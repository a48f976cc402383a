package com.library.zomato.ordering.menucart.gold.data

import java.io.Serializable

/** A gold action with its tracking. */
class GoldActionWithTrackingData : Serializable
