/*
 * Shows a Lottie view with a composition once its task succeeds, then takes this listener off the
 * task through the shared reference.
 */
package com.zomato.dining.zomatoPayV3.statusPage

import android.view.View
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import kotlin.jvm.internal.Ref

/** The header image's animation loaded from [task]: [lottieView] shows it ([listenerRef] holds this listener). */
class LottieLoadListener(
    private val lottieView: ZLottieAnimationView,
    private val listenerRef: Ref.ObjectRef<LottieListener<LottieComposition>>,
    private val task: LottieTask<LottieComposition>
) : LottieListener<LottieComposition> {
    override fun onResult(result: LottieComposition) {
        lottieView.visibility = View.VISIBLE
        lottieView.setComposition(result)
        // The reference is filled by whoever registers this listener, so it can hold this listener
        // after construction.
        task.removeListener(listenerRef.element)
    }
}
