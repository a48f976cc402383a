package com.zomato.crystal.view

import com.google.android.material.snackbar.Snackbar

/** Of the order-tracking screen V2: Shows the view model's message in a snackbar at the bottom of the screen. */
class SnackbarEventHandler(private val fragment: CrystalFragmentV2) : (String) -> Unit {
    override fun invoke(value: String) {
        val root = fragment.rootConstraintLayout ?: return
        Snackbar.make(root, value, Snackbar.LENGTH_SHORT).show()
    }
}
