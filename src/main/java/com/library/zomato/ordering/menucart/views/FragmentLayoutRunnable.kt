/*
 * Runs layout adjustments for one of three fragments chosen by kind: 0 adjusts the cart list
 * against its container, 1 sizes the add-on recommendation bottom sheet, and any other value pads
 * the customization list around its bottom button container. The branches read view heights and
 * measuredHeight, which only hold real values after the views have been measured.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.crystal.view.CrystalLayoutUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.setMargins

class FragmentLayoutRunnable<T>(val target: T, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val cartFragment = target as BaseCartFragment
                CrystalLayoutUtils.adjustLayout(cartFragment.getCartRecyclerView(), cartFragment.getCartContainer())
            }
            1 -> {
                val recommendationFragment = target as AddOnRecommendationFragment
                // A missing view counts as height 0, which lands in the last branch unless
                // full-screen mode is on.
                val viewHeight = recommendationFragment.view?.height ?: 0
                // Example: a screen height of 2000 px and a heightRatio of 0.6 give a cap of 1200
                // px. Full-screen mode uses the whole screen height instead.
                val maxHeight = if (!recommendationFragment.isFullScreenMode()) {
                    (ViewUtils.getScreenHeight() * recommendationFragment.heightRatio).toInt()
                } else {
                    ViewUtils.getScreenHeight()
                }
                // Full-screen mode expands the parent bottom sheet. Because this branch runs only
                // in full-screen mode, isHideable is always set to false here.
                if (recommendationFragment.isFullScreenMode()) {
                    val view = recommendationFragment.view
                    if (view != null) {
                        val behavior = BottomSheetBehavior.from(view.parent as View)
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        behavior.isHideable = !recommendationFragment.isFullScreenMode()
                    }
                } else if (viewHeight > maxHeight) {
                    recommendationFragment.updateSheetHeight(maxHeight)
                    ViewUtils.setViewHeight(recommendationFragment.view, maxHeight)
                } else {
                    recommendationFragment.rootContainer?.post(androidx.activity.l_2(recommendationFragment, 8))
                    ViewUtils.setViewHeight(recommendationFragment.view, viewHeight)
                    recommendationFragment.updateSheetHeight(viewHeight)
                }
            }
            else -> {
                val customizationFragment = target as BaseMenuCustomizationFragment
                // Work happens only while the fragment is attached and its activity is neither
                // finishing nor destroyed, so resources and the activity are usable.
                val addedFragment: Fragment? = if (customizationFragment.isAdded) customizationFragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    if (activity != null) {
                        if ((if (!activity.isFinishing && !activity.isDestroyed) activity else null) != null) {
                            customizationFragment.recyclerView.setMargins(marginTop = customizationFragment.bottomButtonContainer.measuredHeight)
                            val dimensionPixelOffset = addedFragment.resources
                                .getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                            val view = customizationFragment.recyclerView
                            // The bottom padding is the larger of the base spacing and the button
                            // container height, plus the mini cart sheet's collapsed height (0
                            // when there is no sheet). For example, spacing 16, container 120 and
                            // collapsed 80 give 200.
                            val max = Math.max(dimensionPixelOffset, customizationFragment.bottomButtonContainer.measuredHeight)
                            val miniCartSheet = customizationFragment.miniCartSheetFragment
                            // Keep the list clear of the bottom container and the mini cart sheet
                            view.setPadding(dimensionPixelOffset, 0, dimensionPixelOffset,
                                max + (miniCartSheet?.getCollapsedHeight() ?: 0))
                        }
                    }
                }
            }
        }
    }
}
