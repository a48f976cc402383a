package com.zomato.crystal.view

import android.view.View
import android.view.animation.AccelerateInterpolator

/** Of the order-tracking screen V2: Dims the screen under the order switcher: fades the overlay in to 0.75 alpha when shown, fades it out (the screen's fade animator) when hidden. */
class OverlayHandler(private val fragment: CrystalFragmentV2) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        val overlay = fragment.fragmentAlphaOverlay ?: return
        if (value == true) {
            overlay.visibility = View.VISIBLE
            fragment.createFadeAnimator(overlay, 0f, 0.75f, fragment.fadeDuration, AccelerateInterpolator()).start()
        } else {
            fragment.fadeAnimator?.start()
        }
    }
}
