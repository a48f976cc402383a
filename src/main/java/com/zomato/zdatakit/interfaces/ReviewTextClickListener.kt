package com.zomato.zdatakit.interfaces

/** Hears a tap on a review's text. */
interface ReviewTextClickListener {
    fun onReviewTextClicked()
}
