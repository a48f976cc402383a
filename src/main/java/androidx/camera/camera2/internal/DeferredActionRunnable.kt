/*
 * Runs one of sixteen actions, modes 0 to 14 plus a fallback, each casting payload to the type its
 * branch expects, so payload and mode must match or run fails with a ClassCastException. The
 * branches share no state and call no one another. Mode 8 is the one branch that re-queues itself:
 * it posts a fresh instance of this class with the same context and mode, so each run schedules
 * the next.
 */
package androidx.camera.camera2.internal

import android.view.inputmethod.InputMethodManager
import androidx.camera.video.VideoCaptureLegacy
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.application.zomato.tabbed.fragment.MoneyTabsFragmentV2
import com.appsflyer.internal.AFa1eSDK
import com.google.android.exoplayer2.offline.DownloadService
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.firestore.util.AsyncQueue
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.ui.atomiclib.data.overflowindicator.AnimatedDotDashPagerIndicator
import com.zomato.ui.atomiclib.utils.AtomicViewUtils as ViewHelpers
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryView
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippet as DropdownView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardType3 as ZV2ResCardCarouselType3

/**
 * Runs one of several deferred actions, chosen by [mode], on [payload].
 */
class DeferredActionRunnable(
    val payload: Any?,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val target = payload as c3
                target.q(target)
            }
            1 -> {
                val future = payload as ListenableFuture<*>
                // Passing true lets the future interrupt its task if that task has already
                // started.
                future.cancel(true)
            }
            2 -> {
                val videoCaptureLegacy = payload as VideoCaptureLegacy
                videoCaptureLegacy.E()
            }
            3 -> {
                val triggerBaseJob = payload as androidx.room.r
                // This action always fails with a NullPointerException.
                throw NullPointerException()
            }
            4 -> {
                val systemAlarmDispatcher =
                    payload as androidx.work.impl.background.systemalarm.d_2
                androidx.work.impl.background.systemalarm.d_2.b(systemAlarmDispatcher)
            }
            5 -> {
                val fragment = payload as MoneyTabsFragmentV2
                val ta = fragment.lottieView
                // Nothing plays when the fragment has no lottie view.
                if (ta != null) {
                    ViewHelpers.playLottie(ta, fragment.lottieSource, null, 12)
                }
            }
            6 -> {
                val afDevKeyData = payload as com.appsflyer.internal.AFa1eSDK
                AFa1eSDK.e(afDevKeyData)
            }
            7 -> {
                val schedulerWrapper = payload as DownloadService.b_2
                schedulerWrapper.a()
            }
            8 -> {
                val context = payload as com.google.firebase.firestore.local.p.a_2
                val referenceExtendaz = context.b
                val future = referenceExtendaz.a.j(
                    "Collect garbage",
                    com.google.android.datatransport.runtime.scheduling.jobscheduling.j_2(
                        referenceExtendaz, context.`this$0`
                    )
                ) as com.google.firebase.firestore.local.p.c_2
                context.c = true
                // Schedules the next garbage collection run.
                context.a.a(
                    AsyncQueue.TimerId.GARBAGE_COLLECTION,
                    com.google.firebase.firestore.local.p.d,
                    DeferredActionRunnable(context, 8)
                )
            }
            9 -> {
                val homeFragment = payload as HomeListFragment
                // The view model getter is reached only once the viewModel field is set; otherwise
                // this branch does nothing.
                if (homeFragment.viewModel != null) {
                    homeFragment.getHomeListViewModel().triggerShowItemWithDelay()
                }
            }
            10 -> {
                val menuFragmentVm = payload as MenuFragmentViewModelImpl
                val data = menuFragmentVm.initModel
                // Without a curator model nothing is reloaded and curationFilterAppliedLD keeps
                // its value; setValue must be called on the main thread.
                if (data.curatorModel != null) {
                    menuFragmentVm.reloadMenu("curation_source_filter_update")
                    menuFragmentVm.curationFilterAppliedLD.setValue(true)
                }
            }
            11 -> {
                val scratchCardActivity = payload as DetailedScratchCardActivityV2
                // Width and height are read at run time, so the overlay matches the card only
                // after the card has been laid out; before layout both are 0.
                val pfDisplayDetails = ConstraintLayout.LayoutParams(
                    scratchCardActivity.binding.scratchCardView.getWidth(),
                    scratchCardActivity.binding.scratchCardView.getHeight()
                )
                scratchCardActivity.binding.overlayView.setLayoutParams(pfDisplayDetails)
            }
            12 -> {
                val fragment = payload as CrystalFragmentV2
                val context = fragment.getContext()
                // Either margin is null when the fragment has no context, and the spacing below
                // then counts it as 0.
                val margin: Int? = if (context != null) {
                    ViewHelpers.getDimensionPixelOffset(R.dimen.sushi_spacing_mini, context)
                } else {
                    null
                }
                val context1 = fragment.getContext()
                val margin2: Int? = if (context1 != null) {
                    ViewHelpers.getDimensionPixelOffset(R.dimen.sushi_spacing_base, context1)
                } else {
                    null
                }
                // Widest of the two side views, used as symmetric horizontal spacing.
                val veg =
                    (fragment.startIconView?.measuredWidth?.plus(margin ?: 0) ?: 0).coerceAtLeast(
                        (fragment.endIconView?.measuredWidth?.plus(margin2 ?: 0)?.plus(
                            margin ?: 0
                        ) ?: 0)
                    )
                val view = fragment.titleContainer
                // Example: a 48 px start icon plus a 4 px mini margin gives 52; a 48 px end icon
                // plus 16 px base and 4 px mini gives 68; both sides get 68, which keeps the title
                // centred. A missing icon counts as 0.
                if (view != null) {
                    view.setPadding(veg, 0, veg, 0)
                }
                val parent = fragment.toolbarLayout
                if (parent != null) {
                    // The toolbar gets the same value on both sides as the title container's
                    // padding.
                    ViewHelpers.setSpacing(
                        parent,
                        veg,
                        0,
                        veg,
                        0
                    )
                }
            }
            13 -> {
                val baseGallery = payload as BaseGalleryView
                BaseGalleryView.handlePendingUpdate(baseGallery)
            }
            14 -> {
                val dropdownView = payload as DropdownView
                // The edit text is focused first, then the keyboard is shown on it; the flags
                // value 1 is InputMethodManager.SHOW_IMPLICIT.
                if (dropdownView.inputLayout != null) {
                    val textInputLayout = dropdownView.inputLayout
                    val matchParent =
                        if (textInputLayout != null) textInputLayout.getEditText() else null
                    if (matchParent != null) {
                        matchParent.requestFocus()
                    }
                    val fragment =
                        if (dropdownView.inputLayout?.getEditText() != null && dropdownView.inputLayout?.getEditText()?.getContext() != null) dropdownView.inputLayout?.getEditText()?.getContext()
                            ?.getSystemService("input_method") else null
                    val imm = fragment as InputMethodManager
                    val view = if (dropdownView.inputLayout != null) dropdownView.inputLayout?.getEditText() else null
                    imm.showSoftInput(view, 1)
                }
            }
            else -> {
                val pay = payload as ZV2ResCardCarouselType3
                // Example: screen 1080, margin 16, curved text 200, tag present at 100, dots 60
                // gives (1080 - (32 + 200 + 116)) / 2 - 30 + 116 = 452; without the tag, (1080 -
                // 232) / 2 - 30 = 394. Integer division truncates.
                val borderMargin: Int =
                    pay.getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                // Measured widths are 0 before layout, and a missing curved text view also counts
                // as 0.
                val width: Int = pay.curvedTv2?.getMeasuredWidth() ?: 0
                val bRWidth: Int = pay.bottomRightTag.getMeasuredWidth()
                val media: CarouselGalleryView = pay.media
                val dotsIndicator = media.dotsIndicator
                val dotAndDashPagerIndicator: AnimatedDotDashPagerIndicator? =
                    dotsIndicator as? AnimatedDotDashPagerIndicator
                val dot: Int = dotAndDashPagerIndicator?.getMeasuredWidth() ?: 0
                // Horizontal offset that centres the dots indicator, shifted past the bottom right tag when present.
                val right =
                    (ViewHelpers.getScreenWidth() - (borderMargin * 2 + (width + (if (pay.data?.imageBottomRightTag == null) 0 else bRWidth + borderMargin)))) / 2 - dot / 2 + (if (pay.data?.imageBottomRightTag != null) bRWidth + borderMargin else 0)
                val media2: CarouselGalleryView = pay.media
                val dot2 = media2.dotsIndicator
                val dot3 = dot2 as? AnimatedDotDashPagerIndicator
                // Only an AnimatedDotDashPagerIndicator gets the padding, with right as the third
                // value; other indicators are left as they are.
                if (dot3 != null) {
                    ViewHelpers.updatePadding(dot3, null, null, right, null, 11)
                }
            }
        }
    }
}
