package com.zomato.crystal.v3.views

/**
 * Takes the masthead's offer cards off the map (they are made again when offers come next); a tap
 * on the offer pill does the same.
 */
class OfferPillRunnable(private val fragment: CrystalTopFragmentV3) : Runnable, CrystalMapView.OfferPillCallback {
    override fun onOfferPillClicked(offerId: String?) = run()

    override fun run() {
        fragment.offerViews?.forEach { fragment.offersContainer?.removeView(it) }
        fragment.offerViews = null
    }
}
