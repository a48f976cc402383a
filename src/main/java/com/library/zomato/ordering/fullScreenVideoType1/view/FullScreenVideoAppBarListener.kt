/*
 * Reacts to AppBarLayout scroll offsets by casting the shared BaseFragment to the screen chosen by
 * type and updating that screen's header. Both active branches act only while the fragment's
 * e().d() is nonzero. Each turns the offset into a fraction of totalScrollRange, and a zero range
 * counts as 1. Type 1 toggles the header title, and any other type tints the header overlay.
 */
package com.library.zomato.ordering.fullScreenVideoType1.view

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.offerwall.view.PromoFragmentV2
import com.library.zomato.ordering.postordercart.view.POCFragment
import com.zomato.android.zcommons.baseClasses.BaseFragment
import kotlin.math.abs

/**
 * Offset listener shared by several fragments; [type] selects the fragment-specific behaviour.
 */
class FullScreenVideoAppBarListener(val fragment: BaseFragment, val type: Int) :
    AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(
        appBarLayout: AppBarLayout,
        verticalOffset: Int,
    ) {
        when (type) {
            0 -> {
                // The full screen video page does not react to offset changes.
            }

            1 -> {
                val fragmentRef = fragment as PromoFragmentV2
                if (fragmentRef.e().d() != 0) {
                    val scrollPercentage =
                        if (appBarLayout.totalScrollRange.toFloat() == 0f) {
                            1f
                        } else {
                            // The offset is zero or negative as the bar scrolls, so abs gives a
                            // fraction. With totalScrollRange 300, an offset of -150 gives 0.5 and
                            // -300 gives 1.
                            abs(verticalOffset / appBarLayout.totalScrollRange.toFloat())
                        }
                    // The title shows only at exactly 1, which means the full scroll range or a
                    // zero range. Any partial scroll hides it.
                    if (scrollPercentage == 1f) {
                        fragmentRef.headerTitleTextView?.visibility = View.VISIBLE
                    } else {
                        fragmentRef.headerTitleTextView?.visibility = View.GONE
                    }
                }
            }

            else -> {
                val fragmentRef = fragment as POCFragment
                if (fragmentRef.e().d() != 0) {
                    val progressPercentage =
                        if (appBarLayout.totalScrollRange.toFloat() == 0f) {
                            1f
                        } else {
                            abs(verticalOffset / appBarLayout.totalScrollRange.toFloat())
                        }
                    // The fraction goes to the fragment's evaluator together with startColor and
                    // endColor. The result is cast to Int and applied as the overlay colour, so
                    // the tint follows scroll progress.
                    fragmentRef.headerContainerOverlay.setBackgroundColor((fragmentRef.evaluator.evaluate(
                        progressPercentage,
                        fragmentRef.startColor,
                        fragmentRef.endColor
                    ) as Int))
                }
            }
        }
    }
}
