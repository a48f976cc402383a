package com.zomato.crystal.view

import com.zomato.crystal.v3.views.CrystalMapView

/** Hands a tap on the map's offer pill to [fragment]'s view model. */
class CrystalTopFragmentCallback(private val fragment: CrystalTopFragmentV2) : CrystalMapView.OfferPillCallback {
    override fun onOfferPillClicked(offerId: String?) {
        fragment.viewModel?.onOfferPillClicked(offerId)
    }
}
