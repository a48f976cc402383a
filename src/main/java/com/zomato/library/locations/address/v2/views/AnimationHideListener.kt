/*
 * Animator listener for LocationMapFragment that hides the pin info and bottom overlay when the
 * animation starts. On finish or cancel it calls LocationMapFragment.resetOverlays, so that reset
 * runs either way.
 */
package com.zomato.library.locations.address.v2.views

import android.animation.Animator
import android.view.View

class AnimationHideListener(private val fragment: LocationMapFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // The compact header and divider are only touched in compact mode.
        if (fragment.isCompactMode) {
            fragment.binding.compactHeader.visibility = View.GONE
            fragment.binding.compactHeaderDivider.visibility = View.GONE
        }
        fragment.binding.pinInfoView.visibility = View.GONE
        fragment.binding.bottomOverlay.visibility = View.GONE
    }

    override fun onAnimationEnd(animation: Animator) {
        LocationMapFragment.resetOverlays(fragment)
    }

    override fun onAnimationCancel(animation: Animator) {
        LocationMapFragment.resetOverlays(fragment)
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
