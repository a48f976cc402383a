/*
 * Runs one deferred action on a target object with one argument, chosen by kind, for use where a
 * Runnable is required. Each branch casts target and param1 to the types its kind expects, so a
 * mismatched pair fails with ClassCastException only when run() is called. Any kind other than 0,
 * 1, 3 or 4, including 2, falls into the last branch.
 */
package androidx.camera.view

import androidx.camera.core.SurfaceRequest
import androidx.camera.core.x0
import androidx.constraintlayout.widget.ConstraintLayout

import com.application.zomato.R
import com.application.zomato.faq.views.GenericFaqToolbar
import com.library.zomato.ordering.menucart.views.CartOosRecommendationFragment
import com.zomato.crystal.view.CrystalMapFragment
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineViewHolder

import kotlin.jvm.internal.Ref

class DeferredRunnable(
    val kind: Int,
    val target: Any,
    val param1: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val it = target as SurfaceViewImplementation
                val surfaceRequest = param1 as SurfaceRequest
                val child = it.mSurfaceRequestCallback
                // The earlier request is dealt with before the fields are overwritten, because
                // after that the callback no longer holds a reference to it.
                child.cancelPreviousRequest()
                child.mSurfaceRequest = surfaceRequest
                val resolution = surfaceRequest.resolution
                child.mTargetSize = resolution
                // Resetting the flag makes tryToComplete treat the new request as not yet supplied
                // with a surface.
                child.mWasSurfaceProvided = false
                // Only when completion fails is the holder asked for a fixed size matching the
                // request, for example 1920 by 1080.
                if (!child.tryToComplete()) {
                    x0.a("SurfaceViewImpl")
                    it.mSurfaceView.holder.setFixedSize(resolution.width, resolution.height)
                }
            }
            1 -> {
                val it = target as GenericFaqToolbar
                val data = param1 as ZTimelineProgressStepperData
                it.progressStepper.setData(data)
            }
            3 -> {
                val it = target as CartOosRecommendationFragment
                val selectedTabIndex = param1 as Ref.IntRef
                if (it.tabLayout != null) {
                    var totalWidth = 0
                    // Sums the measured widths of the tabs before the selected one, with absent
                    // tabs or views counting as 0. For index 3 with widths 100, 120 and 80 the
                    // total is 300.
                    repeat(selectedTabIndex.element) { index ->
                        totalWidth += it.tabLayout?.getTabAt(index)?.view?.measuredWidth ?: 0
                    }
                    // The scroll offset is the total minus the size50 dimension in pixels, so the
                    // selected tab stops short of the left edge; for index 0 the offset is
                    // negative.
                    val paddingStart = totalWidth - it.resources.getDimensionPixelSize(R.dimen.size50)
                    val tabLayout = it.tabLayout
                    tabLayout?.scrollTo(paddingStart, 0)
                }
            }
            4 -> {
                val it = target as CrystalMapFragment
                val nextBlock = param1 as Runnable
                val activity = it.activity
                // The block runs only while the activity exists and is neither finishing nor
                // destroyed; otherwise the camera-idle listener is left in place.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    nextBlock.run()
                    it.googleMap.setOnCameraIdleListener(null)
                }
            }
            else -> {
                val it = target as ConstraintLayout
                val viewHolder = param1 as TimelineViewHolder
                // The stepper takes this layout's current height, which is 0 if the layout has not
                // been laid out yet.
                val centeredIconLayoutTextViewsHeight = it.height
                val verticalStepperView = viewHolder.stepperView
                if (verticalStepperView != null) {
                    val layoutParams = verticalStepperView.layoutParams
                    // A view with no layout params is left unchanged.
                    if (layoutParams != null) {
                        layoutParams.height = centeredIconLayoutTextViewsHeight
                        verticalStepperView.layoutParams = layoutParams
                    }
                }
            }
        }
    }
}
