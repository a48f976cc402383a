// Stands for a shortened callback of the shipped app (com.zomato.crystal.v3.views.t0): once the
// order-tracking map is back from an offer, its directions button shows again.
package com.zomato.crystal.v3.views

class t0(private val fragment: CrystalTopFragmentV3) : Runnable {
    override fun run() {
        fragment.crystalMapView?.setDirectionButtonVisibility(true)
    }
}
