package com.zomato.ui.atomiclib.utils

import android.view.View
import com.zomato.ui.atomiclib.init.AtomicInit

/**
 * A click listener that first reports the tap on the data [trackingData] gives at that moment to
 * the UI kit's tracking provider (none set: nothing is tracked), then runs [onClick].
 */
fun View.setTrackedClickListener(trackingData: () -> Any?, onClick: (View) -> Unit) {
    setOnClickListener { view ->
        AtomicInit.providerHolder?.trackingProvider?.trackClick(trackingData())
        onClick(view)
    }
}
