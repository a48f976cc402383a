/*
 * Drives the restaurant menu toolbar from the app bar's scroll offset, using state held on the
 * activity: its binding, view model, init model and app bar state. The offset feeds two measures.
 * A toolbar-show fraction, based on the header height split by a ratio chosen by flow and header
 * visibility, switches the EXPANDED/COLLAPSED state. A white alpha, based on the offset against
 * maxScrollDistance, sets the toolbar background and the synced header's visibility. The status
 * bar is refreshed at the end.
 */
package com.application.zomato.newRestaurant.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.graphics.ColorUtils
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Listens to AppBar offset changes and updates the toolbar & status bar
 */
class ResMenuAppBarListener(val activity: ResMenuCartActivity) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        with(activity) {
            val totalScrollRange = appBarLayout.totalScrollRange
            
            // Divisor for the header height, chosen by header visibility and flow
            val toolbarHeaderRatio = when {
                // The branches are tried in order, so a MENU or DINING flow matches before the
                // generic hidden-header case at the end; a larger divisor gives a shorter fade-in
                // distance.
                isHeaderVisible() && resMenuInitModel?.flow == ResMenuInitModel.Flow.MENU -> {
                    when (viewModel?.pageHeader?.value?.shouldRoundCornerInHeader) {
                        true -> 14f
                        else -> 5f
                    }
                }
                resMenuInitModel?.flow == ResMenuInitModel.Flow.MENU && !isHeaderVisible() -> {
                    when (viewModel?.pageHeader?.value?.shouldRoundCornerInHeader) {
                        true -> 1.2f
                        else -> 20f
                    }
                }
                isHeaderVisible() && resMenuInitModel?.flow == ResMenuInitModel.Flow.DINING -> 14f
                !isHeaderVisible() && resMenuInitModel?.flow == ResMenuInitModel.Flow.DINING -> 20f
                !isHeaderVisible() -> 1.2f
                else -> 3f
            }
            
            // Gives the offset in pixels at which the toolbar starts to show; for example, a 600
            // px header with ratio 5 gives 120, and a null binding gives 0.
            val toolbarTransitionRatio = binding?.headerContainer?.height?.div(toolbarHeaderRatio) ?: 0f
            // verticalOffset is negative while collapsing, so this goes below zero once the scroll
            // passes that threshold; for example, 120 + (-180) = -60.
            val scrollDifference = toolbarTransitionRatio + verticalOffset
            val toolbarScrollPercent = if (scrollDifference < 0) abs(scrollDifference) else 0f
            // Continuing the example, 60 / 120 = 0.5, capped at 1; a zero scroll range forces the
            // toolbar fully shown.
            val percentageToShowToolbar = if (totalScrollRange == 0) 1f else min((toolbarScrollPercent / toolbarTransitionRatio).toDouble(), 1.0).toFloat()
            
            // Calculate alpha for background color
            val alphaValue = (minOf(1f, (abs(verticalOffset).coerceAtMost(maxScrollDistance)).toFloat() / maxScrollDistance) * 255)
                .roundToInt()
            // The alpha is the offset, capped at maxScrollDistance, scaled to 0-255; for example,
            // an offset of -150 with a distance of 300 gives 127.5, rounded to 128, applied to
            // white's RGB.
            val newBackgroundColor = ColorUtils.setAlphaComponent(Color.WHITE, alphaValue)
            
            // Update app bar state based on scroll position
            when {
                // Only a fraction of exactly 0 counts as expanded and any positive fraction counts
                // as collapsed; the state checks keep these side effects from repeating on every
                // event.
                percentageToShowToolbar == 0f && appBarState != AppBarStateChangeListener.State.EXPANDED -> {
                    setAppBarState(AppBarStateChangeListener.State.EXPANDED)
                    updateToolbarVisibility(false)
                    onExpanded()
                }
                percentageToShowToolbar > 0f && appBarState != AppBarStateChangeListener.State.COLLAPSED -> {
                    setAppBarState(AppBarStateChangeListener.State.COLLAPSED)
                    updateToolbarVisibility(false)
                    binding?.shimmer?.stopShimmer()
                }
            }
            
            // Hide tooltip if scrolling
            if (verticalOffset != 0) {
                // Any open tooltip is dismissed as soon as the bar leaves its fully expanded
                // offset.
                nitroTooltipHelper.value.tooltip?.hide()
            }
            
            // Show/hide synced header based on alpha
            when {
                // The synced header is shown only at full opacity, which means once the offset
                // reaches maxScrollDistance.
                alphaValue == 255 && binding?.syncedHeader?.visibility == View.GONE -> {
                    binding?.syncedHeader?.visibility = View.VISIBLE
                }
                alphaValue != 255 && binding?.syncedHeader?.visibility == View.VISIBLE -> {
                    binding?.syncedHeader?.visibility = View.GONE
                }
            }
            
            // Update toolbar background color
            val currentBackgroundColor = binding?.rlTopToolbarContainer
                ?.background as? ColorDrawable
            
            // A background that is not a ColorDrawable leaves currentBackgroundColor null, so the
            // colors are always rewritten.
            if (currentBackgroundColor?.color != newBackgroundColor) {
                binding?.rlTopToolbarContainer?.setBackgroundColor(newBackgroundColor)
                // The synced container always gets defaultBackgroundColor, never the alpha-blended
                // white.
                binding?.syncedContainer?.setBackgroundColor(defaultBackgroundColor)
                // At offset 0 the activity background is reset instead of being given the
                // transparent white.
                if (verticalOffset != 0) {
                    applyBackground(true, newBackgroundColor)
                } else {
                    resetBackground()
                }
            }
            
            // Update status bar color
            updateStatusBar(statusBarColor())
        }
    }
}
