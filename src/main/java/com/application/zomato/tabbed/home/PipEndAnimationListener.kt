/*
 * Runs once a PiP animation ends. A supplied action takes priority. Without an action, an
 * animate-in with a primary video present resumes the shared PIPViewModel, but only when its
 * pipState is 3.
 */
package com.application.zomato.tabbed.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import pip.PIPViewModel

class PipEndAnimationListener(val action: (() -> Unit)?, val animateIn: Boolean, val observer: HomePipLifecycleObserver) :AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (action != null) {
            action.invoke()
        } else if (animateIn && observer.primaryVideoVM != null) {
            PIPViewModel.instance?.let {
                if (it.pipState == 3) {
                    it.resumeFromPip()
                }
            }
        }
    }
}
