/*
 * Runs one of seventeen unrelated deferred actions on the object `b`, picking it by the integer
 * `a` and casting `b` to the type that branch expects. Whoever builds an instance must pair the
 * case number with an object of the matching type, or `run` throws ClassCastException. Several
 * branches read measured sizes or view visibility, so they give useful results only after those
 * views have been measured. Apart from the synchronized block in case 0, no state is shared
 * between branches; each one works only on its own target.
 */
package androidx.camera.core

import android.animation.ObjectAnimator
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import androidx.room.d_2
import com.airbnb.lottie.h0
import com.application.zomato.R
import com.application.zomato.user.profile.views.profile2fa.view.UpdateContact2FAFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.deliverybg.DeliveryBgSnippet
import com.google.firebase.firestore.local.y0
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewTabFragment
import com.library.zomato.ordering.menucart.gold.views.GoldCartView2
import com.library.zomato.ordering.orderscheduling.OrderSchedulingTabFragment
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHolder
import com.zomato.commons.helpers.CommonsViewHelper
import com.zomato.commons.network.LoadState
import com.zomato.crystal.v3.views.CrystalFragmentV3
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.ImageTextV3Type6AnimatorListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.ImageTextV3Type6Snippet
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4Snippet
import com.zomato.ui.lib.utils.UiLibUtils
import kotlinx.coroutines.Job

/**
 * `b` is the target object and `a` selects the branch. Any value outside 0..16, negatives
 * included, reaches the else branch, which expects a PlanWidgetType4Snippet.
 */
class l0(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                val imageCapture = b as ImageCapture
                // Below API 26 this branch does nothing at all.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Close the processor once, releasing its writer when no image is in flight
                    imageCapture.B?.let { yuvToJpegProcessor ->
                        synchronized(yuvToJpegProcessor.b) {
                            if (!yuvToJpegProcessor.e) {
                                yuvToJpegProcessor.e = true
                                // When `f` is nonzero or `g` is null, only `x0.a` is called and
                                // `g` stays open; `e` is still set, so a later run will not retry
                                // the close.
                                if (yuvToJpegProcessor.f == 0 && yuvToJpegProcessor.g != null
                                ) {
                                    x0.a("YuvToJpegProcessor")
                                    yuvToJpegProcessor.g.close()
                                    yuvToJpegProcessor.i?.set(null)
                                } else {
                                    x0.a("YuvToJpegProcessor")
                                }
                            }
                        }
                    }
                }
                return
            }

            1 -> {
                val roomTaskRunner = b as d_2
                // Hands the runnable `l` to the executor `f` instead of running it on this thread.
                roomTaskRunner.f.execute(roomTaskRunner.l)
                return
            }

            2 -> {
                (b as Job).cancel(null)
                return
            }

            3 -> {
                val lottieExecutorTask = b as h0
                lottieExecutorTask.c()
                return
            }

            4 -> {
                val updateContact2FAFragment = b as UpdateContact2FAFragment
                // If `binding` is null, showKeyboard is passed null.
                CommonsViewHelper.showKeyboard(updateContact2FAFragment.binding?.inputField)
                return
            }

            5 -> {
                val deliveryBgSnippet = b as DeliveryBgSnippet
                // Returns early when bgView has no layout params yet. Otherwise both sides get
                // half the root height, so a 301 px root gives a 150 x 150 square through integer
                // division.
                val layoutParams = deliveryBgSnippet.binding.bgView.layoutParams ?: return
                layoutParams.height = deliveryBgSnippet.binding.rootView.height / 2
                layoutParams.width = deliveryBgSnippet.binding.rootView.height / 2
                // Reassigning layoutParams, rather than only mutating them, makes the view request
                // a new layout.
                deliveryBgSnippet.binding.bgView.layoutParams = layoutParams
                return
            }

            6 -> {
                (b as y0).a
                    .execSQL("CREATE TABLE collection_parents (collection_id TEXT, parent TEXT, PRIMARY KEY(collection_id, parent))")
                return
            }

            7 -> {
                val dineTableReviewTabFragment = b as DineTableReviewTabFragment
                dineTableReviewTabFragment.callback.onReady()
                return
            }

            8 -> {
                (b as GoldCartView2).listener?.onAnimationComplete()
                return
            }

            9 -> {
                val littleNitroTooltipHolder = b as NitroTooltipHolder
                littleNitroTooltipHolder.tooltipView.visibility = View.GONE
                return
            }

            10 -> {
                val orderSchedulingTabFragment = b as OrderSchedulingTabFragment
                // With zero or one slot nothing happens. Otherwise it attaches the snap helper,
                // scrolls to selectedPosition and reports both selectedPosition and selectedIndex.
                if (orderSchedulingTabFragment.slots.size > 1) {
                    orderSchedulingTabFragment.snapHelper.attachToRecyclerView(orderSchedulingTabFragment.rvTimeSlots)

                    val selectedPosition = orderSchedulingTabFragment.selectedPosition
                    AtomicViewUtils.scrollToPosition(selectedPosition, orderSchedulingTabFragment.rvTimeSlots)
                    orderSchedulingTabFragment.onSlotSelected.invoke(selectedPosition, orderSchedulingTabFragment.selectedIndex)
                }
                return
            }

            11 -> {
                val bottomSheet = b as BaseGenericBottomSheet
                // The pending flag is cleared even when there is no view, so in that case the
                // refresh is dropped rather than deferred.
                bottomSheet.isRefreshPending = false
                if (bottomSheet.getView() != null) {
                    bottomSheet.refreshContent()
                }
                return
            }

            12 -> {
                val crystalFragmentV3 = b as CrystalFragmentV3
                // When the fragment has no context, both spacings are null and count as 0 below.
                val min = crystalFragmentV3.context?.let { AtomicViewUtils.getDimenPx(R.dimen.sushi_spacing_mini, it) }
                val spacingBase = crystalFragmentV3.context?.let { AtomicViewUtils.getDimenPx(R.dimen.sushi_spacing_base, it) }

                // A missing side view contributes 0. Example: start width 100 with mini spacing 4
                // gives 104; end width 80 with base 16 and mini 4 gives 100; padding becomes 104.
                val startWidth = crystalFragmentV3.startView?.let { (it.measuredWidth + (min ?: 0)) } ?: 0

                val endWidth = crystalFragmentV3.endView?.let { (it.measuredWidth + (spacingBase ?: 0) + (min ?: 0)) } ?: 0

                val padding =
                    Math.max(startWidth, endWidth)

                // Same padding on both sides, sized to the wider of the two side views
                crystalFragmentV3.centerView?.setPadding(padding, 0, padding, 0)
                // centerLayout gets the same symmetric padding as centerView, through the helper.
                crystalFragmentV3.centerLayout?.let {
                    AtomicViewUtils.applyPadding(it, padding, 0, padding, 0)
                }
                return
            }

            13 -> {
                val crystalTopFragmentV2 = b as CrystalTopFragmentV2
                crystalTopFragmentV2.updateTopLayout()
                return
            }

            14 -> {
                val confirmLocationRepo = b as ConfirmLocationRepo
                // Marks the repository's load state as LOADED.
                confirmLocationRepo.loadState.setValue(LoadState.LOADED)
                return
            }

            15 -> {
                val locationSearchActivity = b as LocationSearchActivity
                // These three checks are independent, not else-if, so each visible overlay
                // triggers its own back press, up to three in one run.
                if (locationSearchActivity.binding.overlayView.visibility == View.VISIBLE) {
                    locationSearchActivity.onBackPressed()
                }
                if (locationSearchActivity.binding.secondaryOverlay.visibility == View.VISIBLE) {
                    // The flag is set before onBackPressed, only for the secondary and tertiary
                    // overlays.
                    locationSearchActivity.closedFromOverlay = true
                    locationSearchActivity.onBackPressed()
                }

                if (locationSearchActivity.binding.tertiaryOverlay.visibility == View.VISIBLE) {
                    locationSearchActivity.closedFromOverlay = true
                    locationSearchActivity.onBackPressed()
                }
                return
            }

            16 -> {
                val imageTextV3Type6Snippet = b as ImageTextV3Type6Snippet

                // The shimmer is shown and given a left-to-right gradient from shimmerColors
                // before the animation starts.
                imageTextV3Type6Snippet.shimmerView.visibility = View.VISIBLE
                UiLibUtils.setGradientBackground(
                    view = imageTextV3Type6Snippet.shimmerView,
                    colors = imageTextV3Type6Snippet.shimmerColors,
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT,
                )
                // Sweep the shimmer across the content width
                imageTextV3Type6Snippet.shimmerAnimator =
                    ObjectAnimator.ofFloat(
                        imageTextV3Type6Snippet.shimmerView,
                        View.TRANSLATION_X,
                        0f,
                        imageTextV3Type6Snippet.contentView.measuredWidth.toFloat() - imageTextV3Type6Snippet.context.resources.getDimensionPixelOffset(
                            R.dimen.size_25
                        )
                    )
                imageTextV3Type6Snippet.shimmerAnimator?.apply {
                    duration=1500
                    // A repeat count of 2 plays the sweep three times, 4500 ms in all, and a null
                    // interpolator makes ValueAnimator interpolate linearly.
                    repeatCount = 2
                    interpolator = null
                    // The listener receives the snippet so it can react when the animation ends.
                    addListener(ImageTextV3Type6AnimatorListener(imageTextV3Type6Snippet))
                    start()
                }
            }

            else -> {
                // Give the target view the measured height of the source view
                val planWidgetType4Snippet = b as PlanWidgetType4Snippet
                val it = planWidgetType4Snippet.sourceView
                // Nothing changes when sourceView, targetView or the target's layout params are
                // null. Reassigning the params makes the target request a new layout.
                if (it != null) {
                    val measuredHeight = it.measuredHeight
                    planWidgetType4Snippet.targetView?.let { targetView ->
                        targetView.layoutParams = targetView.layoutParams?.also { layoutParams ->
                            layoutParams.height = measuredHeight
                        }
                    }
                }
                return
            }
        }
    }
}
