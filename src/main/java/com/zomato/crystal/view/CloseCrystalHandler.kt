package com.zomato.crystal.view


/** Of the order-tracking screen V2: Closes the tracking page when the view model says so. */
class CloseCrystalHandler(private val fragment: CrystalFragmentV2) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) fragment.activity?.finish()
    }
}
