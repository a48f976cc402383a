package com.zomato.android.zcommons.tabbed.bottomnavigationbar

/** A screen with a bottom navigation bar; pages above it leave room of the bar's height. */
interface BottomNavigationHost {
    fun getBottomNavigationHeight(): Int
}
