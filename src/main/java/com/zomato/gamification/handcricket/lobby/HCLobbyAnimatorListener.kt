package com.zomato.gamification.handcricket.lobby

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Once the lobby has faded out, its container is taken off the page ([fragment]). */
class HCLobbyAnimatorListener(private val fragment: HCLobbyFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.lobbyContainer?.visibility = View.GONE
    }
}
