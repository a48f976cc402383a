package com.zomato.crystal.util

/** Whether the order's map animates the rider between two locations, as the last answer said. */
object MapSmoothingHelper {
    @JvmStatic
    var shouldSmoothenMap: Boolean = false
}
