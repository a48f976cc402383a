/*
 * Drives a button shimmer on CrystalOfferSnippetView through animation callbacks: at start the
 * button is shown, or the shimmer is stopped once the cap is reached, and at end the play is
 * counted and reported.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet

import android.view.View
import android.view.animation.Animation

class ShimmerAnimationListener(
    val snippet: CrystalOfferSnippetView,
    val button: View,
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        // Stop once the shimmer has played the allowed number of times
        if (snippet.buttonShimmerPlayedCount >=
            snippet.buttonShimmerMaxPlayCount
        ) {
            snippet.stopButtonShimmer(button)
        } else {
            button.visibility = View.VISIBLE
        }
    }

    override fun onAnimationEnd(animation: Animation?) {
        // With a max of 2, two completed runs bring the count to 2, so the third start stops the
        // shimmer instead of showing the button.
        snippet.buttonShimmerPlayedCount++
        snippet.stopButtonShimmer(button)
        snippet.interaction?.onButtonShimmerAnimationPlayed(snippet.buttonShimmerPlayedCount)
        snippet.currentData?.buttonShimmerPlayed = true
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
