package com.zomato.crystal.data

/** The event-bus key under which a change of an order's status is announced. */
object OrderStatusUpdateEvent
