package com.zomato.crystal.data

/** The key of the events the order tracking screens post on the app's event bus. */
object CrystalEventSource
