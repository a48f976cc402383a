package com.zomato.crystal.v3.views

/** Takes the masthead's offer cards off the map (they are made again when offers come next). */
class OfferPillRunnable(private val fragment: CrystalTopFragmentV3) : Runnable {
    override fun run() {
        fragment.offerViews?.forEach { fragment.offersContainer?.removeView(it) }
        fragment.offerViews = null
    }
}
