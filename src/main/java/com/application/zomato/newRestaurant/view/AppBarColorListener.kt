/*
 * Recolors a header as the app bar collapses, with the behaviour picked by kind. Kind 0 treats
 * target as a ResMenuCartActivity. It keeps startColor for the first half of the collapse, blends
 * to endColor over the second half, switches the app bar state and repaints the toolbar
 * containers. Any other kind treats target as a TrainOrderingFragment and blends its colors over
 * the whole collapse into the toolbar and status bar. A target that does not match its kind makes
 * the cast throw ClassCastException.
 */
package com.application.zomato.newRestaurant.view

import android.graphics.drawable.ColorDrawable
import com.application.zomato.trainOrdering.TrainOrderingFragment
import com.google.android.material.appbar.AppBarLayout
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import kotlin.math.abs

/**
 * Updates toolbar color based on scroll offset.
 * On the restaurant menu, transitions from startColor to endColor during the second half of collapse.
 */
class AppBarColorListener(val target: Any, val kind: Int) : AppBarLayout.OnOffsetChangedListener {
    /**
     * verticalOffset is 0 when fully expanded and falls to -totalScrollRange when fully collapsed,
     * so its absolute value measures how far the bar has collapsed.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        when(kind) {
        0->
        {
        val activity = target as ResMenuCartActivity
        with(activity) {
            // Updates are skipped once the activity is finishing or destroyed, so views that are
            // being torn down are left alone.
            if (!isFinishing && !isDestroyed) {
                // Calculate collapse progress (0.0 = fully expanded, 1.0 = fully collapsed)
                val totalScrollRange = appBarLayout.totalScrollRange
                // A zero scroll range would divide by zero, so it is treated as fully collapsed.
                val collapseRatio = if (totalScrollRange == 0) {
                    1f
                } else {
                    abs(verticalOffset.toFloat()) / totalScrollRange
                }
                
                // Keep start color for first half, transition to end color only in second half
                val transitionRatio = if (collapseRatio < 0.5f) {
                    // Any ratio under 0.5 stays on startColor; for example, collapseRatio 0.75
                    // gives (0.75 - 0.5) / 0.5 = 0.5, halfway between the two colors.
                    0f
                } else {
                    (collapseRatio - 0.5f) / 0.5f
                }
                
                // The blend is cast to Int because it is used as a packed ARGB color.
                val newColor = argbEvaluator.value
                    .evaluate(transitionRatio, startColor, endColor) as Int
                
                // Update app bar state
                when (transitionRatio) {
                    // Only an exact 1f counts as collapsed, which needs a full offset or a zero
                    // range; every value in the transition falls to the expanded branch.
                    1f -> {
                        // Fully collapsed
                        if (appBarState != AppBarStateChangeListener.State.COLLAPSED) {
                            // The state check above makes these calls run once per state change
                            // rather than on every offset event.
                            setAppBarState(AppBarStateChangeListener.State.COLLAPSED)
                            updateToolbarVisibility(false)
                            onCollapsed()
                        }
                    }
                    else -> {
                        // Expanded or in transition
                        if (appBarState != AppBarStateChangeListener.State.EXPANDED) {
                            setAppBarState(AppBarStateChangeListener.State.EXPANDED)
                            updateToolbarVisibility(false)
                            if (hasImageHeader()) {
                                refreshImageHeader()
                            }
                        }
                    }
                }
                
                // Update background color if changed
                val currentColor = binding?.rlTopToolbarContainer?.background as? ColorDrawable
                // If the background is not a ColorDrawable, currentColor is null and the check
                // always passes, so the colors are written.
                if (currentColor?.color != newColor) {
                    binding?.syncedContainer?.setBackgroundColor(newColor)
                    binding?.rlTopToolbarContainer?.setBackgroundColor(newColor)
                    // The activity-wide background follows the blend only while neither search nor
                    // the cart is showing.
                    if (!isSearchActive && !isCartVisible()) {
                        applyBackground(true, newColor)
                    }
                }
            }
        }}
            else->{val fragment=target as TrainOrderingFragment
                val adapterHelper=fragment.adapterHelper
        // Returns only on an empty adapter; a null adapterHelper does not return, because null ==
        // 0 is false.
        if (adapterHelper?.itemCount  == 0) return
        
        fragment.activity?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                // Calculate collapse progress (0.0 = expanded, 1.0 = collapsed)
                val totalRange = appBarLayout.totalScrollRange
                val offset = abs(verticalOffset.toFloat())
                // As in kind 0, a zero range counts as fully collapsed so that nothing divides by
                // zero.
                val collapseRatio = if (totalRange != 0) offset / totalRange else 1f
                
                // Interpolate colors based on collapse progress
                val evaluator  = fragment.colorEvaluator.value
                val endColor = fragment.endColor
                val startColor = fragment.startColor
                // The blend is linear over the whole collapse, so a bar collapsed halfway gets the
                // midpoint of startColor and endColor.
                val newColor = evaluator.evaluate(collapseRatio, startColor, endColor) as Int
                
                // Apply the new color
                fragment.toolbar.setBackgroundColor(newColor)
                // The status bar is given the same color as the toolbar, so the two change
                // together.
                ViewUtils.setStatusBarColor(fragment.activity, newColor)
            }
        }
            }
        }
    }
}
