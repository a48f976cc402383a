package com.zomato.crystal.data

/** The event-bus key under which a refresh of the order-tracking screen is asked for. */
object CrystalRefreshEvent
