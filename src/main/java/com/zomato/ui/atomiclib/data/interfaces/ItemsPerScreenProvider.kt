package com.zomato.ui.atomiclib.data.interfaces

/** A rail that says how many of its items fit the screen's width. */
interface ItemsPerScreenProvider {
    val noOfItemsPerScreen: Float?
}
