package com.zomato.crystal.util

/** One poll that really fetched: when it ran, and the time its schedule named (to see the gap). */
data class PollDataTrackingDTO(val pollTime: Long, val requestedTime: Long)
