/*
 * Reacts to each vertical offset change of an AppBarLayout by running one of four screen-specific
 * branches, chosen by kind, with target cast to the screen that branch expects: 0 to
 * ResMenuCartActivity, 1 to CrystalFragmentV3, 2 to CrystalSupportPageFragment, and any other
 * value to ExperiencePageFragment. The offset is 0 when the bar is fully expanded and grows more
 * negative as it scrolls up. Each branch turns that offset into margins, colors, alpha or a
 * collapsed/expanded state, then calls back into the target's own methods. The listener keeps no
 * state of its own; remembered state such as appBarState or selectedPosition lives on the target.
 */
package com.application.zomato.newRestaurant.view

import android.view.View
import android.widget.FrameLayout
import androidx.camera.core.e2
import androidx.lifecycle.Lifecycle
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.zomato.android.zcommons.utils.StatusBarUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CrashLogger
import com.zomato.crystal.v3.views.CrystalFragmentV3
import com.zomato.crystal.view.CrystalSupportPageFragment
import com.zomato.dining.experiences.ExperiencePageFragment
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import kotlin.math.abs
import kotlin.math.min

/**
 * The target and kind must be paired as the when below maps them, since the cast runs on every
 * callback and a mismatch throws a ClassCastException.
 */
class AppBarOffsetListener(
    val target: Any,
    val kind: Int,
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(
        appBarLayout: AppBarLayout?,
        verticalOffset: Int,
    ) {
        when (kind) {
            0 -> {
                val self = target as ResMenuCartActivity
                val stickyDescView = self.stickyView
                // Margins grow by how far the bar has scrolled up, e.g. baseBottomMargin 16 and
                // verticalOffset -40 give 56, and 16 when fully expanded.
                val bottomPadding = self.baseBottomMargin - verticalOffset
                val binding = self.binding

                val layoutParams = binding?.floatingView?.layoutParams as? FrameLayout.LayoutParams
                if (layoutParams != null) {
                    // Hidden or gone views keep their margin.
                    if (binding?.floatingView?.visibility == View.VISIBLE) {
                        val view = binding.floatingView
                        val currentPadding = layoutParams.bottomMargin
                        // The higher of the two tops (smaller y) is the shared reference point,
                        // and a missing view counts as 0; the margin is written only when the
                        // activity's rule returns true.
                        if (self.shouldUpdateBottomMargin(
                                min(
                                    view?.top ?: 0,
                                    binding.floatingButton?.top ?: 0,
                                ),
                                currentPadding,
                                bottomPadding,
                            )
                        ) {
                            layoutParams.bottomMargin = bottomPadding
                            // Changing the layout params object alone does not relayout the view,
                            // so requestLayout is needed for the new margin to show.
                            binding.floatingView?.requestLayout()
                        }
                    }
                }

                // Same check as above for the floating button, using the same pair of tops so both
                // floating views are judged against one reference point.
                val layoutParams2 = binding?.floatingButton?.layoutParams as? FrameLayout.LayoutParams
                if (layoutParams2 != null) {
                    if (binding?.floatingButton?.visibility == View.VISIBLE) {
                        val view = binding.floatingButton
                        val params = layoutParams2
                        val currentPadding = params.bottomMargin
                        if (self.shouldUpdateBottomMargin(
                                kotlin.math.min(
                                    binding?.floatingView?.top ?: 0,
                                    view?.top ?: 0,
                                ),
                                currentPadding,
                                bottomPadding,
                            )
                        ) {
                            params.bottomMargin = bottomPadding
                            binding?.floatingButton?.requestLayout()
                        }
                    }
                }

                val layoutParams3 = binding?.bottomContainer?.layoutParams as? FrameLayout.LayoutParams
                if (layoutParams3 != null) {
                    if (binding?.bottomContainer?.visibility == View.VISIBLE) {
                        val view = binding.bottomContainer
                        val params = layoutParams3
                        val currentPadding = params.bottomMargin
                        // The bottom container gets only the scrolled distance, bottomPadding
                        // minus baseBottomMargin, which equals -verticalOffset: 40 for an offset
                        // of -40 and 0 when expanded; it is judged against its own top only.
                        if (self.shouldUpdateBottomMargin(
                                view?.top ?: 0,
                                currentPadding,
                                bottomPadding - self.baseBottomMargin,
                            )
                        ) {
                            params.bottomMargin = bottomPadding - self.baseBottomMargin
                            binding?.bottomContainer?.requestLayout()
                        }
                    }
                }

                // getLocationOnScreen fills each array as [x, y] in screen pixels, so the header
                // and the sticky view can be compared in one coordinate space.
                val stickyDescLocs = IntArray(2)
                val cartLocs = IntArray(2)
                binding?.headerContainer?.getLocationOnScreen(stickyDescLocs)
                stickyDescView?.getLocationOnScreen(cartLocs)

                // Index 1 of a screen location is its y coordinate
                val stickyDescBottom =
                    (ListUtils.getOrNull(1, stickyDescLocs.toList()) as? Int)?.let { top ->
                        top + (binding?.headerContainer?.height ?: 0)
                    }
                val cartTop = ListUtils.getOrNull(1, cartLocs.toList()) as? Int

                // The sticky view counts as overlapping once its top rises above the header's
                // bottom, e.g. cartTop 150 against stickyDescBottom 160.
                val isOverlapping = stickyDescBottom != null && cartTop != null && cartTop < stickyDescBottom

                // The tooltip is shown only when the bar is fully expanded, the activity is at
                // least RESUMED and the activity allows it; every other callback, including each
                // scroll frame, dismisses it and runs onTooltipHidden. Reading the lazy's value
                // creates the helper if it does not exist yet.
                if (verticalOffset == 0 && self.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && self.shouldShowTooltip()) {
                    self.showTooltip()
                } else {
                    self.nitroTooltipHelperLazy.value.tooltip?.dismiss()
                    self.onTooltipHidden()
                }

                // The state is compared first so updateAppBarState and refreshToolbar run once per
                // transition rather than on every frame.
                if (isOverlapping) {
                    if (self.appBarState != AppBarStateChangeListener.State.COLLAPSED) {
                        self.updateAppBarState(AppBarStateChangeListener.State.COLLAPSED)
                        self.refreshToolbar(true)
                    }
                } else {
                    if (self.appBarState != AppBarStateChangeListener.State.EXPANDED) {
                        self.updateAppBarState(AppBarStateChangeListener.State.EXPANDED)
                        self.refreshToolbar(true)
                    }
                }
                // The sticky view is refreshed on every callback, whether or not the state
                // changed.
                self.updateStickyView(self.stickyView)
            }
            1 -> {
                val self = target as CrystalFragmentV3

                // A null viewModel does not return here, because null == false is false; only an
                // explicit false or a missing header container skips the work.
                if (self.viewModel?.isHeaderAnimationEnabled() == false || self.headerContainer == null) {
                    return
                }
                // Progress is 1 when expanded and 0 when collapsed, e.g. range 200 and offset -50
                // give (-50 + 200) / 200 = 0.75; a zero range or a null layout yields 1f.
                val maxHeight = appBarLayout?.totalScrollRange?.takeIf { it > 0 }
                val progress = maxHeight?.let {
                    (verticalOffset.toFloat() + it).div(it)
                } ?: 1f
                // Only the exact endpoints count: fully expanded resumes the gallery if media is
                // not playing, fully collapsed pauses it if media is playing, and anything between
                // marks the bar as in transition.
                if (progress == 0f || progress == 1f) {
                    if (progress == 1f) {
                        if (self.viewModel?.isMediaPlaying() != true) {
                            self.galleryView?.onLifecycleEventChanged(Lifecycle.Event.ON_RESUME)
                        }
                    }
                    if (progress == 0f) {
                        if (self.viewModel?.isMediaPlaying() == true) {
                            self.galleryView?.onLifecycleEventChanged(Lifecycle.Event.ON_PAUSE)
                        }
                    }
                    self.isAppBarInTransition = false
                } else {
                    self.isAppBarInTransition = true
                }

                // Below 0.4, i.e. more than 60% collapsed, the collapsed background shows and the
                // back icon turns white for light status bar text or black otherwise; above that
                // the icon is always white.
                if (progress < 0.4) {
                    self.collapsedToolbarBackground?.visibility = View.VISIBLE
                    val shouldHandleColor =
                        self.viewModel?.orderStatusContainerLiveData?.value?.isStatusBarTextColorLight == true
                    if (shouldHandleColor) self.backIcon?.setTextColor(ResourceUtils.getColor(R.color.sushi_white))
                    else self.backIcon?.setTextColor(ResourceUtils.getColor(R.color.sushi_black))
                } else {
                    self.collapsedToolbarBackground?.visibility = View.GONE
                    self.backIcon?.setTextColor(ResourceUtils.getColor(R.color.sushi_white))
                }
                // Progress is forwarded to the header view and view model first, so the peek
                // height computed next reflects it; the peek height is applied without animation.
                self.headerView?.setProgress(progress)
                self.viewModel?.onHeaderProgressChanged(progress)
                self.viewModel?.calculatePeekHeight()?.let { peekHeight ->
                    self.bottomSheetBehavior?.setPeekHeight(peekHeight, false)
                }
            }
            2 -> {
                val self = target as CrystalSupportPageFragment

                // A null adapter does not return here, since null == 0 is false; only an empty
                // adapter or a finishing or destroyed activity stops the update.
                if (self.adapter?.itemCount == 0) {
                    return
                }
                self.activity?.takeIf {
                    !it.isFinishing && !it.isDestroyed
                } ?: return
                // This throws if the callback passes a null layout.
                val total = appBarLayout!!.totalScrollRange
                // The fraction is 0 when expanded and 1 when collapsed, e.g. offset -150 over a
                // range of 300 gives 0.5; a zero range counts as fully collapsed.
                val offsetFraction =
                    if (total == 0) {
                        1F
                    } else {
                        val v: Float = abs(verticalOffset.toFloat())
                        val v1: Float = total.toFloat()
                        v / v1
                    }
                // The collapsed and expanded toolbar colors, the lazily created evaluator and the
                // fraction are passed in, and the result is cast to Int to use as the background.
                self.toolbarBackgroundView?.setBackgroundColor(
                    e2.i(
                        self.collapsedToolbarColor,
                        self.argbEvaluatorLazy.value,
                        offsetFraction,
                        self.expandedToolbarColor,
                        "null cannot be cast to non-null type kotlin.Int",
                    ) as Int,
                )
                // Only a fraction of exactly 1 counts as collapsed, so any partial scroll keeps or
                // restores the expanded state; the guards make the fade and theme change run once
                // per transition.
                if (offsetFraction == 1F) {
                    if (self.appBarState != AppBarStateChangeListener.State.COLLAPSED) {
                        self.appBarState = AppBarStateChangeListener.State.COLLAPSED
                        self.collapsedTitleView?.let {
                            // The title fades in over 300 ms but fades out over 50 ms below.
                            AnimatorUtil.fadeInAnimator(it, 300L).start()
                        }
                        self.applyToolbarTheme(self.collapsedToolbarTheme)
                    }
                } else {
                    if (self.appBarState != AppBarStateChangeListener.State.EXPANDED) {
                        self.appBarState = AppBarStateChangeListener.State.EXPANDED
                        self.collapsedTitleView?.let { AnimatorUtil.fadeOut(it, 50L).start() }
                        self.applyToolbarTheme(self.expandedToolbarTheme)
                    }
                }
            }
            else -> {
                val self = target as ExperiencePageFragment

                // The scroll share is the absolute offset over the range, e.g. 120 / 240 = 0.5.
                val totalScrollRange = appBarLayout!!.totalScrollRange
                val absVerticalOffset = abs(verticalOffset)
                val scrollPercent = absVerticalOffset.toFloat() / totalScrollRange

                // Any offset short of the full range is treated as expanded (selectedPosition 0);
                // only full collapse sets 1, and selectedPosition guards the recoloring so it runs
                // once per switch.
                if (absVerticalOffset < totalScrollRange) {
                    if (self.selectedPosition != 0) {
                        self.selectedPosition = 0
                        self.binding.toolbarLayout.backIcon.setTextColor(self.emptyValue)
                        if (self.toggleButtonData?.isSelected != true) {
                            // The action button keeps its color while its toggle is selected.
                            self.actionButton?.setTextColor(self.emptyValue)
                        }
                        self.headerLayout?.alpha = 1f
                        self.binding.toolbarLayout.collapsedBackground.alpha = 0f
                        self.items.forEachIndexed { _, itemView ->
                            itemView?.setTextColor(self.emptyValue)
                        }
                    }

                    // Video resume and pause sit outside the guard, so they are called on every
                    // callback.
                    self.mediaVideoObserver?.resumeVideo()
                } else {
                    if (self.selectedPosition != 1) {
                        self.selectedPosition = 1
                        self.binding.toolbarLayout.backIcon.setTextColor(self.backgroundColor)
                        if (self.toggleButtonData?.isSelected != true) {
                            self.actionButton?.setTextColor(self.backgroundColor)
                        }
                        self.headerLayout?.alpha = 0f
                        self.binding.toolbarLayout.collapsedBackground.alpha = 1f
                        self.items.forEachIndexed { _, itemView ->
                            itemView?.setTextColor(self.backgroundColor)
                        }
                    }
                    self.mediaVideoObserver?.pauseVideo()
                }

                // In the normal range the scrim is white with alpha 1 - scrollPercent, e.g. 0.25
                // gives alpha 0.75; without a context the color_white resource is used instead.
                when (scrollPercent.toDouble()) {
                    in 0.0..1.0 -> {
                        val toolbarColor =
                            self.context?.let {
                                AtomicViewUtils.resolveColor(
                                    it,
                                    ColorData("white", "500", alpha = (1 - scrollPercent).toDouble()),
                                )
                            } ?: ResourceUtils.getColor(R.color.color_white)
                        self.binding.collapsingToolbarLayout.setContentScrimColor(toolbarColor)
                    }
                    else -> {
                        // Out-of-range values fall back to an opaque white scrim and are logged
                        // with the value that caused it.
                        if (scrollPercent > 1) {
                            val toolbarColor =
                                self.context?.let {
                                    AtomicViewUtils.resolveColor(
                                        it,
                                        ColorData("white", "500"),
                                    )
                                }
                                    ?: ResourceUtils.getColor(R.color.color_white)
                            self.binding.collapsingToolbarLayout.setContentScrimColor(toolbarColor)
                            CrashLogger.log("Offset is greater than 1 $scrollPercent")
                        } else {
                            val toolbarColor =
                                self.context?.let {
                                    AtomicViewUtils.resolveColor(
                                        it,
                                        ColorData("white", "500", alpha = 1.0),
                                    )
                                } ?: ResourceUtils.getColor(R.color.color_white)
                            self.binding.collapsingToolbarLayout.setContentScrimColor(toolbarColor)
                            CrashLogger.log("Offset is less than 0 $scrollPercent")
                        }
                    }
                }
                // Below 0.9 the expanded status bar style applies, at or above it the collapsed
                // style; this runs on every callback, and the added and live-activity checks keep
                // requireActivity from throwing.
                if (scrollPercent < 0.9f) {
                    if (self.isAdded) {
                        val activity = self.activity
                        if (activity != null &&
                            !activity.isFinishing &&
                            !activity.isDestroyed
                        ) {
                            StatusBarUtils.applyExpandedStatusBar(self.requireActivity())
                        }
                    }
                } else {
                    if (self.isAdded) {
                        val activity = self.activity
                        if (activity != null &&
                            !activity.isFinishing &&
                            !activity.isDestroyed
                        ) {
                            StatusBarUtils.applyCollapsedStatusBar(self.requireActivity())
                        }
                    }
                }
            }
        }
    }
}
