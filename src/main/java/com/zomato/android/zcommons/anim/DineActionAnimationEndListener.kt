/*
 * When the progress animation ends without being cancelled, runs the finish callback and then, 100
 * ms later, posts a runnable built from the helper and the value 10.
 */
package com.zomato.android.zcommons.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.camera.core.c2

class DineActionAnimationEndListener(
    private val data: DineActionProgressData,
    private val view: View,
    private val helper: DineActionAnimationHelper,
): AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        data.animFinishLambda.invoke()
        view.postDelayed(
            c2(
                helper, 10
            ), 100)
    }
}
