// Stands for a shortened callback of the shipped app (com.zomato.crystal.v3.views.u0): once the last
// offer snippet has come in, the map plays its own offer animation again.
package com.zomato.crystal.v3.views

class u0(private val fragment: CrystalTopFragmentV3) : Runnable {
    override fun run() {
        fragment.crystalMapView?.isOfferAnimationEnabled = true
    }
}
