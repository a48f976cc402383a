package com.zomato.crystal.view

import android.widget.Toast

/** Of the order-tracking screen V2: Shows the view model's message in a toast. */
class ToastEventHandler(private val fragment: CrystalFragmentV2) : (String) -> Unit {
    override fun invoke(value: String) {
        val context = fragment.context ?: return
        Toast.makeText(context, value, Toast.LENGTH_SHORT).show()
    }
}
