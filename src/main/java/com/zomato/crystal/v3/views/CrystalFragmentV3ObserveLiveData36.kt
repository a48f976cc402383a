/*
 * Observer that plays an animation loaded from the given URL in the fragment's Lottie view, and
 * hides the view when no usable URL is present.
 */
package com.zomato.crystal.v3.views

import android.view.View
import com.zomato.ui.atomiclib.data.image.AnimationData

internal class CrystalFragmentV3ObserveLiveData36 internal constructor(val v: CrystalFragmentV3):
    Function1<AnimationData, Unit> {
  override fun invoke(data: AnimationData) {
    val lottieView = v.lottieView
    var animationConverted: Boolean? = false
                lottieView?.run {
                    // Only a non-empty URL shows the view and sets the repeat count, which is 0
                    // when unset.
                    data.url?.takeIf { it.isNotEmpty() }?.let {
                        visibility = View.VISIBLE
                        repeatCount = data.repeatCount ?: 0
                        setAnimationFromUrl(it)
                        g()
                        // The listener receives the view itself.
                        k(LottieAnimationListener(this))
                        animationConverted = true
                    }
                }
                // Still false when the URL is null or empty, so the view is hidden.
                if (animationConverted == false) {
                    lottieView?.visibility = View.GONE
                }
  }
}
