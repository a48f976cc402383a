/*
 * Observer that animates the bottom sheet container's height over one second with an ease-in-out
 * curve, from the current peek height to a target chosen by the flag.
 */
package com.zomato.crystal.v3.views

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

internal class CrystalFragmentV3ObserveLiveData32 internal constructor(val v: CrystalFragmentV3):
    Function1<Boolean?, Unit> {
  override fun invoke(it: Boolean?) {
    // Without a behaviour, the start is half the device height, e.g. 1800 px gives 900.
    val initialHeight = v.bottomSheetBehavior?.peekHeight ?: (AtomicViewUtils.getDeviceHeight() * 0.5f).toInt()
    // True targets 70% of the device height; false uses the view model's height; a null flag
    // throws.
    val finalHeight =
                    if (it!!) (AtomicViewUtils.getDeviceHeight() * 0.7f).toInt() else v.viewModel?.getBottomSheetHeight()
    v.bottomSheetContainer?.run {
        // Without a target height no animator is built, and nothing runs.
        val valueAnimator = finalHeight?.let { height -> ValueAnimator.ofInt(initialHeight, height) }
        valueAnimator?.duration = 1000L
        valueAnimator?.addUpdateListener(FragmentAnimatorUpdateListener(v, 0))
        valueAnimator?.interpolator = AccelerateDecelerateInterpolator()
        valueAnimator?.addListener(BottomSheetAnimatorListener(v))
        valueAnimator?.start()
    }
  }
}
