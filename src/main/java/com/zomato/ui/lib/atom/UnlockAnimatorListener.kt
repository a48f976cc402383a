package com.zomato.ui.lib.atom

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Hears the end of [button]'s shrink after unlocking and tells its interaction. */
class UnlockAnimatorListener(private val button: ZUnlockButton) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        button.interaction?.onUnlocked()
    }
}
