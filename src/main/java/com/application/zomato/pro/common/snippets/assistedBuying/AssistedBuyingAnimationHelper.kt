package com.application.zomato.pro.common.snippets.assistedBuying

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

/**
 * Animates the assisted-buying pill ([containerView]): its icon ([iconView]) over a round
 * background ([iconBackgroundView]) rises, the pill widens to [expandedWidth] to show its message
 * ([messageLayout], with [contentLayout] and [titleView]) and a tick ([tickView]), then may
 * collapse back to the icon. [animatorSet] is the set that runs.
 */
class AssistedBuyingAnimationHelper(
    val containerView: View,
    val iconView: View?,
    val iconBackgroundView: View?,
    val messageLayout: View?,
    val contentLayout: View?,
    val titleView: View?,
    val tickView: View?,
) {
    var data: AssistedBuyingData? = null
    var iconSize = 0
    var iconBackgroundSize = 0
    var expandedWidth = 0
    var translationOffset = 0
    var animatorSet: AnimatorSet? = null

    /** The tick fading in. */
    fun createTickAnimator(): Animator = ObjectAnimator.ofFloat(tickView, "alpha", 0f, 1f)

    /** The message row widening from the icon's size to [expandedWidth]. */
    fun createWidthExpandAnimator(): Animator =
        ValueAnimator.ofInt(iconSize, expandedWidth).apply { addUpdateListener(AssistedBuyingWidthUpdateListener(this@AssistedBuyingAnimationHelper, 1)) }

    /** The message sliding in from under the icon. */
    fun createMessageAnimator(): Animator =
        ObjectAnimator.ofFloat(messageLayout, "translationX", -iconSize.toFloat(), 0f)
}
