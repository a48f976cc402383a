package com.zomato.crystal.data

/** The event-bus key under which an order-tracking action item goes to the tracking screen. */
object CrystalActionEvent
