package com.zomato.crystal.data

/** The key of the [com.zomato.commons.events.EventBus] event that an order's tracking page changed (its status or details). */
object CrystalUpdateEvent
