/*
 * Observer that drives the bottom sheet from a flag pair. The first flag wins and schedules a
 * runnable 205 ms later; the second flag alone collapses the sheet; when neither is set, nothing
 * happens.
 */
package com.zomato.crystal.v3.views

import androidx.appcompat.widget.r2
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class CrystalFragmentV3ObserveLiveData27 internal constructor(val v: CrystalFragmentV3):
    Function1<Pair<Boolean, Boolean>, Unit> {
  override fun invoke(it: Pair<Boolean, Boolean>) {
    v.handler.run {
            when {
                it.first -> {
                    postDelayed(r2(v, 11), 205)
                }
                it.second -> {
                    // The peek height comes from the view model, or half the screen height without
                    // one, e.g. 2000 px gives 1000.
                    v.animateBottomSheet(BottomSheetBehavior.STATE_COLLAPSED, v.viewModel?.calculatePeekHeight() ?: (v.screenHeight * .5).toInt())
                }
                else -> return@run
            }
        }
  }
}
