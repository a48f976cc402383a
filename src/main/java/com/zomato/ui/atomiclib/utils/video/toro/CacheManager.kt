package com.zomato.ui.atomiclib.utils.video.toro

/**
 * Keys a list's players by their rows, so a player's state (its position …) is kept for the row
 * while the list scrolls: [getKeyForOrder] gives the key of the row at a list position.
 */
fun interface CacheManager {
    fun getKeyForOrder(order: Int): Any?

    companion object {
        /** Keys each player by its row's list position. */
        @JvmField
        val DEFAULT: CacheManager = CacheManager { order -> order }
    }
}
