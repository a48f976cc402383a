package com.application.zomato.feedingindia.cartPage.domain

/** What the Feeding India cart asks of its view model. */
interface FeedingIndiaCartViewModel {
    /** The page shows its no-content overlay (its load failed). */
    fun onNoContentOverlayShown()
}
