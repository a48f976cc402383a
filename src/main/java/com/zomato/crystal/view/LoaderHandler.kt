package com.zomato.crystal.view

import android.view.View

/** Of the order-tracking screen V2: Shows the loader over the screen while an action runs. */
class LoaderHandler(private val fragment: CrystalFragmentV2) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        fragment.loaderWithText?.visibility = if (value == true) View.VISIBLE else View.GONE
    }
}
