package com.zomato.ui.atomiclib.data.interfaces

/** A card of a rail that says how many cards of the rail show across the screen at once. */
interface VisibleCardsProvider {
    val visibleCards: Float?
}
