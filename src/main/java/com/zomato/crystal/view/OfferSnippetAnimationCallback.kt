package com.zomato.crystal.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetView

/** The end of the offer snippet's tap animation: [view] draws its data again and [onEnd] (if any) runs. */
class OfferSnippetAnimationCallback(private val view: CrystalOfferSnippetView, private val onEnd: Runnable?) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        CrystalOfferSnippetView.refreshViews(view)
        onEnd?.run()
    }
}
