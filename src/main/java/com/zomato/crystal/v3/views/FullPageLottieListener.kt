package com.zomato.crystal.v3.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.fragment.app.Fragment
import com.application.zomato.R

/**
 * Hides the crystal screen's full-page lottie (started by a "trigger_animation" action) once it
 * has played to its end or was cancelled.
 */
class FullPageLottieListener(
    private val fragment: Fragment,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        hide()
    }

    override fun onAnimationCancel(animation: Animator) {
        hide()
    }

    private fun hide() {
        fragment.view?.findViewById<View>(R.id.full_page_lottie)?.visibility = View.GONE
    }
}
