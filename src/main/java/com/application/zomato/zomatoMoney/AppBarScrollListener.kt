/*
 * Reacts to AppBarLayout offset changes by turning the scroll position into a fraction, 0 when
 * fully expanded and 1 when fully collapsed. It then pushes header styling back into the fragment
 * it was built with. screenType picks the path. For 0, a ZomatoMoneyLandingPageFragment gets new
 * toolbar and status bar colors on every offset, while the title fade, button color, elevation and
 * status bar style switch only once per collapsed or expanded transition recorded in appBarState.
 * Any other value drives a DiningSearchV14Fragment, reading and writing its scroll fields
 * (previous fraction, last toggle fraction, range and offset) so that each callback is compared
 * with the one before.
 */
package com.application.zomato.zomatoMoney

import android.view.View
import androidx.camera.core.e2
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.utils.CurrentStatusBar
import kotlin.math.abs

/**
 * screenType 0 requires fragment to be a ZomatoMoneyLandingPageFragment, and every other value
 * requires a DiningSearchV14Fragment; the casts below throw ClassCastException on a mismatch.
 */
class AppBarScrollListener(
    val fragment: BaseFragment,
    val screenType: Int
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {
        val totalScrollRange = layout.totalScrollRange
        when (screenType) {
            0 -> {
                val landingPageFragment: ZomatoMoneyLandingPageFragment = fragment as ZomatoMoneyLandingPageFragment
                // A null adapter compares unequal to 0, so only an adapter that reports no data
                // skips the update.
                if (landingPageFragment.adapter?.getDataCount() == 0) {
                    return
                }

                // Once the activity is finishing or destroyed, no view or status bar is touched.
                landingPageFragment.activity?.let { activity ->
                    if (activity.isFinishing || activity.isDestroyed) {
                        return
                    }

                    // With totalScrollRange 300, verticalOffset -150 gives 0.5 and -300 gives 1. A
                    // range of 0 means nothing can scroll, so it is treated as fully collapsed (1)
                    // rather than dividing by zero.
                    val scroll: Float =
                        if (totalScrollRange == 0) 1f else (abs(verticalOffset.toFloat()) / totalScrollRange)
                    // The Int result of e2.i, built from the collapsed and expanded toolbar
                    // colors, the fragment's argbEvaluator and the fraction, is recomputed on
                    // every callback and applied to both the toolbar and the status bar.
                    val newColor: Int = e2.i(
                        landingPageFragment.collapsedToolbarColor, landingPageFragment.argbEvaluator, scroll,
                        landingPageFragment.expandedToolbarColor, "null cannot be cast to non-null type kotlin.Int"
                    ) as Int

                    // change status bar color and toolbar color both at the same time
                    landingPageFragment.toolbarContainer?.setBackgroundColor(newColor)
                    ViewUtils.setStatusBarColor(landingPageFragment.activity, newColor)

                    // Only an exact fraction of 1 counts as collapsed, so 0.99 belongs to the
                    // expanded branch. The appBarState checks make each branch run once per
                    // transition instead of on every offset.
                    if (scroll == 1f && landingPageFragment.appBarState != AppBarStateChangeListener.State.COLLAPSED) {
                        landingPageFragment.appBarState = AppBarStateChangeListener.State.COLLAPSED

                        // Cancelling the running title animation first stops a fade-out and a
                        // fade-in from overlapping. titleAnimator then holds the one just started,
                        // so the next transition can cancel it.
                        landingPageFragment.titleAnimator?.cancel()
                        landingPageFragment.toolbarTitle?.let {
                            val anim = AnimatorUtil.fadeInAnimator(it, 300L)
                            landingPageFragment.titleAnimator = anim
                            anim.start()
                        }
                        landingPageFragment.rightButton?.setTextColor(ResourceUtils.getColor(R.color.sushi_black))
                        // Elevation is dimen_10 only while collapsed and goes back to dimen_0 on
                        // expand.
                        landingPageFragment.headerView?.elevation =
                            ResourceUtils.getDimension(R.dimen.dimen_10).toFloat()
                        landingPageFragment.updateStatusBar(CurrentStatusBar.LIGHT)
                    } else if (scroll !=1f && landingPageFragment.appBarState != AppBarStateChangeListener.State.EXPANDED) {
                        landingPageFragment.appBarState = AppBarStateChangeListener.State.EXPANDED

                        landingPageFragment.titleAnimator?.cancel()
                        landingPageFragment.toolbarTitle?.let {
                            // Hiding uses a 50 ms fade, much shorter than the 300 ms fade-in on
                            // collapse.
                            val anim = AnimatorUtil.fadeOut(it, 50L)
                            landingPageFragment.titleAnimator = anim
                            anim.start()
                        }
                        landingPageFragment.rightButton?.setTextColor(ResourceUtils.getColor(R.color.sushi_white))
                        landingPageFragment.updateStatusBar(CurrentStatusBar.DARK)
                        landingPageFragment.headerView?.elevation = ResourceUtils.getDimension(R.dimen.dimen_0).toFloat()
                    }
                }
            }
            else -> {
                val diningSearchFragment = fragment as DiningSearchV14Fragment
                // With no search results nothing below runs, so the stored range, offset and
                // fractions keep their last values.
                if (diningSearchFragment.getSearchAdapter().getDataCount() == 0) {
                    return
                }
                // Raw range and offset are stored on every callback that has data, before any
                // threshold check.
                diningSearchFragment.appBarTotalScrollRange = totalScrollRange
                diningSearchFragment.appBarVerticalOffset = verticalOffset
                val scrollToStop = if (totalScrollRange == 0) 1f else abs(verticalOffset.toFloat()) / totalScrollRange
                // isScrollStop is true when the fraction stayed the same or grew, meaning the
                // header is collapsing further. An unset previousScrollFraction counts as 0.
                val isScrollStop = scrollToStop >= diningSearchFragment.previousScrollFraction ?: 0f
                val abs = abs(scrollToStop - (diningSearchFragment.lastToggleScrollFraction ?: 0f))
                // A direction change is reported only after the fraction has moved more than
                // scrollFractionThreshold from the last report, and never at the end points 0 or
                // 1. For example, with lastToggleScrollFraction 0.2 and a new fraction of 0.35 the
                // distance is 0.15, which fires only if the threshold is below 0.15. The argument
                // passed is true when the fraction fell.
                if (abs > diningSearchFragment.scrollFractionThreshold && 0F < scrollToStop && scrollToStop < 1F) {
                    diningSearchFragment.lastToggleScrollFraction = scrollToStop
                    diningSearchFragment.onScrollDirectionChanged(!isScrollStop)
                }
                // header colors follow the scroll only while one of the header views is shown
                if (diningSearchFragment.stickyHeaderView?.visibility == View.VISIBLE || diningSearchFragment.bannerHeaderView?.visibility == View.VISIBLE || diningSearchFragment.mediaHeaderView?.visibility == View.VISIBLE) {
                    diningSearchFragment.toolbarBackgroundView?.let {
                        // The evaluator takes expandedToolbarColor as start and the collapsed
                        // color as end, so fraction 0 gives the expanded color and 1 gives the
                        // collapsed one.
                        val evaluated = diningSearchFragment.getArgbEvaluator().evaluate(scrollToStop, diningSearchFragment.expandedToolbarColor, diningSearchFragment.getCollapsedToolbarColor()) as Int
                        it.setBackgroundColor(evaluated)
                    }

                    val textColorEvaluated = e2.i(diningSearchFragment.collapsedTitleColor,diningSearchFragment.getArgbEvaluator(),scrollToStop,diningSearchFragment.expandedTintColor, "null cannot be cast to non-null type kotlin.Int") as Int
                    diningSearchFragment.updateTitleColor(textColorEvaluated)

                    val locationSnippet = diningSearchFragment.locationSnippet
                    if (locationSnippet != null) {
                        val autoSuggestionStateProviderData = diningSearchFragment.viewModel.getHeaderDataLD().value
                        // The first right icon's shouldChangeColorOnScroll blocks the recolor only
                        // when it is exactly false. A missing header, icon list or flag leaves the
                        // color following the scroll.
                        val shouldChangeColor = ListUtils2.getItemOrNull(0, autoSuggestionStateProviderData?.rightIcons)?.shouldChangeColorOnScroll != false
                        if (shouldChangeColor) {
                            locationSnippet.setFirstActionColor(e2.i(diningSearchFragment.collapsedFirstActionColor,diningSearchFragment.getArgbEvaluator(),scrollToStop,diningSearchFragment.expandedTintColor, "null cannot be cast to non-null type kotlin.Int") as Int)
                        }
                        // This value is true only when backButtonConfig.shouldChangeColorOnScroll
                        // is exactly false. Because of the negation below, the left action is
                        // recolored when that flag is true or absent.
                        val shouldChangeBackIconOnScroll = diningSearchFragment.viewModel.getHeaderDataLD().value?.backButtonConfig?.shouldChangeColorOnScroll == false
                        if (!shouldChangeBackIconOnScroll) {
                            val leftActionColorEvaluated = e2.i(diningSearchFragment.collapsedLeftActionColor,diningSearchFragment.getArgbEvaluator(),scrollToStop,diningSearchFragment.expandedTintColor, "null cannot be cast to non-null type kotlin.Int") as Int
                            locationSnippet.setLeftActionColor(leftActionColorEvaluated)
                        }
                        // The first action and the left icon font view both use
                        // expandedActionBackgroundColor, but each is passed its own collapsed
                        // background color.
                        val evaluatedPath = e2.i(diningSearchFragment.collapsedActionBackgroundColor,diningSearchFragment.getArgbEvaluator(),scrollToStop,diningSearchFragment.expandedActionBackgroundColor, "null cannot be cast to non-null type kotlin.Int") as Int
                        locationSnippet.updateViewBackground(locationSnippet.getAction1(), null, evaluatedPath)
                        val evaluatedFont = e2.i(diningSearchFragment.collapsedLeftActionBackgroundColor,diningSearchFragment.getArgbEvaluator(),scrollToStop,diningSearchFragment.expandedActionBackgroundColor, "null cannot be cast to non-null type kotlin.Int") as Int
                        locationSnippet.updateViewBackground(locationSnippet.getLeftActionIconFontView(), null, evaluatedFont)
                    }
                }
                // The style flips at the halfway point: 0.5 still counts as expanded and 0.51 as
                // collapsed. The chosen style is passed to applyStatusBarForScroll on every
                // callback, not only when it changes.
                val currentStatusBar = if (scrollToStop > 0.5f) diningSearchFragment.collapsedStatusBar else diningSearchFragment.expandedStatusBar
                diningSearchFragment.applyStatusBarForScroll(currentStatusBar)
                if (diningSearchFragment.toggleTitleOnScroll) {
                    val visibility = scrollToStop > 0.5f
                    diningSearchFragment.locationSnippet?.setTitleVisibility(visibility)
                }
                // The title shows once the header is past half collapsed, while the third action
                // needs at least 0.95, so it appears only near full collapse.
                if (diningSearchFragment.toggleThirdActionOnScroll) {
                    val visibility = scrollToStop >= 0.95f
                    diningSearchFragment.locationSnippet?.setThirdActionVisibility(visibility)
                }
                // This must be written after the direction check above, because isScrollStop
                // compares against the value from the previous callback.
                diningSearchFragment.previousScrollFraction = scrollToStop
                diningSearchFragment.onHeaderScrollChanged(scrollToStop)
            }
        }
    }
}
