package com.zomato.android.zcommons.genericlisting.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * The listing page's pull-to-refresh hint (the list moved down by [itemHeight] and back): the
 * list cannot be scrolled while it plays, and stands in its place again once it ends or is cut off.
 */
class ListingAnimatorListener(private val fragment: GenericListingFragment, val itemHeight: Float) :
    AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        fragment.recyclerView?.suppressLayout(true)
    }

    override fun onAnimationEnd(animation: Animator) {
        fragment.recyclerView?.let {
            it.suppressLayout(false)
            it.translationY = 0f
        }
    }
}
