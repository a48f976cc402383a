package com.application.zomato.animations

/** Told when an animation has ended: runs [onEnd] (none: nothing). */
class AnimationCallback(private val onEnd: Runnable?) : AnimationHelper.Callback {
    fun onAnimationEnd() {
        onEnd?.run()
    }
}
