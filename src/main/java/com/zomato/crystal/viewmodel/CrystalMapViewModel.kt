package com.zomato.crystal.viewmodel

/**
 * The map part of the order-tracking screen.
 */
interface CrystalMapViewModel {
    /**
     * Turns the rider's movement on the map on or off: the screen moves the rider only while it
     * is started.
     */
    fun setRiderMovementTracking(isActive: Boolean)
}
