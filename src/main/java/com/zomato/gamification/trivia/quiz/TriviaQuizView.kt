package com.zomato.gamification.trivia.quiz

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** The trivia game's quiz (a question and its answers), which fades in when shown and out when hidden. */
class TriviaQuizView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** The animator that fades the quiz in ([show]) or out; a quiz faded out is hidden at the end. */
    fun createAnimator(show: Boolean): Animator {
        val animator = ObjectAnimator.ofFloat(this, View.ALPHA, if (show) 0f else 1f, if (show) 1f else 0f)
        if (show) visibility = View.VISIBLE
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (!show) visibility = View.GONE
            }
        })
        return animator
    }
}
