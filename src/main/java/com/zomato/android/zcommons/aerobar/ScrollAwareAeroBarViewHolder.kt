package com.zomato.android.zcommons.aerobar

/** An aero bar row that reacts when the page under it starts scrolling (it folds while the list moves). */
interface ScrollAwareAeroBarViewHolder {
    fun onScrollStarted()
}
