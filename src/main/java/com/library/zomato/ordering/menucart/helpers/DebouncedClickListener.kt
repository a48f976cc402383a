package com.library.zomato.ordering.menucart.helpers

/** A tap that runs once for a burst of taps (see MenuCartHelper.setDebouncedClickListener). */
interface DebouncedClickListener {
    fun onClick()
}
