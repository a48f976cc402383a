package com.zomato.crystal.data

import java.io.Serializable

/** An offer that the order-tracking page shows over its map. */
class CrystalOffersData : Serializable
