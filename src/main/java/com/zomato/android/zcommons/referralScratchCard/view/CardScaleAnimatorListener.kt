package com.zomato.android.zcommons.referralScratchCard.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil

/** Once the scratch card of [activity] has grown, it settles back to its own size. */
class CardScaleAnimatorListener(private val activity: DetailedScratchCardActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        AnimatorUtil.scaleAnimator(activity.binding.cardView, 350L, 1f).start()
    }
}
