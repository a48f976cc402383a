/*
 * Completes a picture-in-picture dismiss animation. When animateIn is true, the dismissal is
 * final: it may log a tracking event, releases both video view models and clears them from the
 * observer. Otherwise both videos are only paused and kept for later. In both cases the animated
 * view is hidden at the end.
 */
package com.application.zomato.tabbed.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class PipDismissAnimationListener(
    val animateIn: Boolean,
    val observer: HomePipLifecycleObserver,
    val status: HomePipLifecycleObserver.PIPDismissStatus,
    val view: View
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (animateIn) {
            // The event is logged only when both players exist, and it runs before the players are
            // released and nulled below.
            if (observer.primaryVideoVM != null && observer.secondaryVideoVM != null) {
                androidx.compose.foundation.text.selection.c_2.g?.getTrackingProvider()?.let {
                    it.trackEvent(
                        observer.mediaOverlay?.dismissButton,
                        mapOf(
                            Pair("var2", observer.pipPosition.toString()),
                            Pair("var3", observer.getVideoState().toString()),
                            Pair("var4", status.toString())
                        )
                    )
                }
            }
            observer.primaryVideoVM?.releaseVideo()
            observer.secondaryVideoVM?.releaseVideo()
            observer.primaryVideoVM = null
            observer.secondaryVideoVM = null
        } else {
            observer.primaryVideoVM?.pauseVideo()
            observer.secondaryVideoVM?.pauseVideo()
        }
        view.visibility = View.GONE
    }
}
