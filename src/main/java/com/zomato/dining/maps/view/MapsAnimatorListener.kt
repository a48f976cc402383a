package com.zomato.dining.maps.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Hears the end of [fragment]'s edge views sliding out: they are then hidden. */
class MapsAnimatorListener(private val fragment: DiningMapsFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.leftView?.visibility = View.GONE
        fragment.rightView?.visibility = View.GONE
    }
}
