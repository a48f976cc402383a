package com.zomato.ui.atomiclib.utils.rv.helper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.TimeInterpolator
import android.view.View

/** Ready-made view animators; each is returned unstarted. */
class AnimatorUtil {
    companion object {

        /**
         * Fades [view] out ([isHide]) or in over [duration] ms from its current alpha; a view faded
         * in is made visible first. [onEnd] runs when the fade ends.
         */
        @JvmStatic
        fun fadeAnimator(view: View, duration: Long = 300L, isHide: Boolean, onEnd: (() -> Unit)? = null): Animator {
            val animator = ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, if (isHide) 0f else 1f)
            animator.duration = duration
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    if (!isHide) view.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    onEnd?.invoke()
                }
            })
            return animator
        }

        /** Moves [view] down through [values] (its translation in px) over [duration] ms with [interpolator]. */
        @JvmStatic
        fun createAnimator(view: View, duration: Long, interpolator: TimeInterpolator, values: FloatArray): Animator =
            ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, *values).also {
                it.duration = duration
                it.interpolator = interpolator
            }

        /** Fades [view] in from transparent over [duration] ms. */
        @JvmStatic
        fun fadeInAnimator(view: View, duration: Long): Animator {
            view.alpha = 0f
            return fadeAnimator(view, duration, isHide = false)
        }

        /** Fades [view] out from its current alpha over [duration] ms. */
        @JvmStatic
        fun fadeOut(view: View, duration: Long): Animator = fadeAnimator(view, duration, isHide = true)

        /** Takes [view]'s alpha from its current value to [alpha] over [duration] ms. */
        @JvmStatic
        fun getAlphaAnimator(view: View, duration: Long, alpha: Float): Animator =
            ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, alpha).also { it.duration = duration }

        /** Scales [view] from its current scale to [scale] over [duration] ms. */
        @JvmStatic
        fun scaleAnimator(view: View, duration: Long, scale: Float): Animator =
            ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, view.scaleX, scale),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, view.scaleY, scale)
            ).also { it.duration = duration }

        /**
         * Flips [view] about its horizontal axis: it turns edge-on, [onHalf] runs (e.g. to change
         * what it shows), it turns back face-on, and [onEnd] runs.
         */
        @JvmStatic
        fun createFlipAnimator(view: View, onHalf: () -> Unit, onEnd: (() -> Unit)?): AnimatorSet {
            val toEdge = ObjectAnimator.ofFloat(view, View.ROTATION_X, 0f, 90f).apply { duration = 150L }
            val fromEdge = ObjectAnimator.ofFloat(view, View.ROTATION_X, -90f, 0f).apply { duration = 150L }
            toEdge.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) = onHalf()
            })
            return AnimatorSet().apply {
                playSequentially(toEdge, fromEdge)
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        onEnd?.invoke()
                    }
                })
            }
        }
    }
}
