package com.zomato.android.zcommons.aerobar

import android.animation.ValueAnimator
import com.zomato.ui.lib.atom.ZUnlockButton

/** Hears an animator's updates for [target]; [case] picks what they change (3: a [ZUnlockButton]'s background width). */
class AnimatorUpdateDispatcher(private val target: Any, private val case: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (case) {
            3 -> {
                val backgroundView = (target as ZUnlockButton).binding.backgroundView
                backgroundView.layoutParams = backgroundView.layoutParams.apply { width = animation.animatedValue as Int }
            }
        }
    }
}
