package com.zomato.crystal.data

/** A marker on the order tracking map: its id (its marker's title carries it) and its info window. */
class MarkerData(val id: String?, val infoWindowData: MarkerInfoWindowData? = null)
