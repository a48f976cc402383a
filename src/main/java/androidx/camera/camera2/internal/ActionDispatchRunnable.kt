/*
 * Runs one of seventeen unrelated UI, camera, networking and metrics actions, chosen by an integer
 * code, so a single Runnable type can be posted to a handler or executor for all of them. The
 * three constructor values are fixed vals and no state is shared between branches. Each branch
 * casts target and argument to the types it needs, so a caller must pair each code with matching
 * objects or run throws ClassCastException. Any code outside 0 to 15, negatives included, falls
 * through to the gift cart branch.
 */
package androidx.camera.camera2.internal

import android.view.View
import android.view.ViewGroup
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraCaptureResult
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.lifecycle.ViewModelProvider
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import com.application.zomato.R
import com.application.zomato.npsreview.view.NpsReviewPageItemsFragment
import com.facebook.GraphRequestBatch
import com.google.firebase.concurrent.h_2
import com.google.firebase.firestore.remote.a_2
import com.google.firebase.firestore.remote.Stream
import com.google.firebase.firestore.util.Assert
import com.google.firebase.firestore.util.Logger
import com.zomato.ui.lib.utils.ViewAnimation
import com.daldelia.quickdelivery.databinding.OrderCancelBottomSheetBinding
import com.daldelia.quickdelivery.ui.screens.cart.views.OrderCancelBottomSheetFragment
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.MetricsTable
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.repo.MenuCartSharedModelImpl
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModelImpl
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CrashLogger
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.CrystalOffersData
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.v3.views.CrystalTopFragmentV3
import com.zomato.crystal.v3.views.RadarStageOneRunnable
import com.zomato.crystal.v3.views.RadarStageThreeRunnable
import com.zomato.crystal.v3.views.RadarStageTwoRunnable
import com.zomato.library.mediakit.reviews.writereview.view.ReviewItemView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.crystal.CrystalRadarView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextSnippetDataType54
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.ZV3ImageTextSnippetType54
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartPaymentStatusResponse
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCartFragment
import io.grpc.Status

/**
 * Runs one of several posted actions, chosen by [actionType], on [target] with [argument].
 */
public class ActionDispatchRunnable(
    val actionType: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {
    /**
     * run chooses its branch on each call, so running the same instance twice repeats the action.
     */
    override fun run() {
        when (actionType) {
            // Code 0 passes the capture result straight to the callback.
            0 -> (target as CameraCaptureCallback)
                .onCaptureCompleted(argument as CameraCaptureResult)
            1 -> {
                @Suppress("UNCHECKED_CAST") val views = argument as Array<View>
                with(target as ViewTransition) {
                    // A tag id of -1 means the transition sets no tag. Each view gets
                    // System.nanoTime() as its tag value, recording when the transition touched
                    // it.
                    if (mSetsTag != -1) {
                        for (view in views) {
                            view.setTag(mSetsTag, System.nanoTime())
                        }
                    }
                    // Clearing runs after setting, so when both ids are the same the tag ends up
                    // null.
                    if (mClearsTag != -1) {
                        for (view in views) {
                            view.setTag(mClearsTag, null)
                        }
                    }
                }
            }
            2 -> {
                // The element types are not checked at runtime. A wrong element fails only when it
                // is used inside the loop.
                @Suppress("UNCHECKED_CAST") val listeners = target as List<ConstraintListener<Any?>>
                @Suppress("UNCHECKED_CAST") val tracker = argument as ConstraintTracker<Any?>
                for (listener in listeners) {
                    // currentState is read again for each listener, so every listener receives the
                    // tracker's state at the moment it is called.
                    listener.onConstraintChanged(tracker.currentState)
                }
            }
            3 -> {
                target as NpsReviewPageItemsFragment
                argument as ReviewItemView
                // The scroll is skipped when the fragment has no activity or its activity is
                // finishing, because the posted action may run after the screen has gone.
                target.activity?.takeIf { !it.isFinishing }?.let {
                    NpsReviewPageItemsFragment.scrollToView(target.binding.scrollView, argument)
                }
            }
            4 -> (target as GraphRequestBatch.c_2).b()
            5 -> {
                val completer = argument as h_2.b_2
                // An Exception from the wrapped runnable is handed to the completer instead of
                // being thrown on the running thread. Errors still propagate.
                try {
                    (target as Runnable).run()
                } catch (exception: Exception) {
                    completer.setException(exception)
                }
            }
            6 -> {
                val observer = target as a_2.c_2
                val status = argument as Status
                // The stream is reached through the observer's `this$0` field.
                val stream = observer.`this$0`
                // An OK status is logged at debug level. Any other status is logged as a warning
                // that includes the status.
                if (status.isOk) {
                    // %x prints the identity hash in hex, so log lines from different stream
                    // instances can be told apart.
                    Logger.debug(
                        stream.javaClass.simpleName,
                        "(%x) Stream closed.",
                        System.identityHashCode(stream)
                    )
                } else {
                    Logger.warn(
                        stream.javaClass.simpleName,
                        "(%x) Stream closed with status: %s.",
                        System.identityHashCode(stream),
                        status
                    )
                }
                // hardAssert fails when the stream is not started, so close below is never reached
                // for such a stream.
                Assert.hardAssert(stream.isStarted(), "Can't handle server close on non-started stream!")
                // The stream is closed in the Error state even when the status is OK.
                stream.close(Stream.State.Error, status)
            }
            7 -> {
                target as OrderCancelBottomSheetFragment
                // The fragment's view binding must be an OrderCancelBottomSheetBinding, or the
                // cast on the next line throws.
                argument as ViewAnimation
                (target.getViewBinding() as OrderCancelBottomSheetBinding).animationView.startAnimation(argument)
            }
            8 -> {
                target as MetricsTable
                argument as String
                try {
                    // Any Throwable from building the payload or sending the event is logged
                    // rather than thrown, so a metrics failure does not escape run.
                    Jumbo.sendTableEvent("app_ssl_pinning_metrics", argument, JumboHelper.toPayload(target))
                } catch (exception: Throwable) {
                    Jumbo.logException(exception)
                }
            }
            9 -> {
                target as DinePaymentStatusFragment
                // A null text falls back to the switch order string resource.
                val text = argument as String?
                target.isAdded.takeIf { it }?.run { target.activity }?.run {
                    // The tooltip appears only when the fragment is added, has an activity, and
                    // that activity is neither finishing nor destroyed. `and` evaluates both
                    // checks.
                    takeIf { !isFinishing and !isDestroyed }
                }?.let { act ->
                    target.tourNitroTooltipHelper.value.showTooltip(
                        act,
                        target.pageHeaderTitle,
                        text ?: act.getString(R.string.tour_message_switch_order),
                        ResourceUtils.getString(R.string.ok),
                        true,
                        ResourceUtils.getDimension(R.dimen.sushi_spacing_femto)
                    )
                }
            }
            10 -> {
                target as HomeListFragment
                val status = argument as String?
                target.errorOverlay?.let { errorOverlay ->
                    target.homeNitroOverlay.data?.apply {
                        // The overlay's existing data object is changed in place rather than
                        // replaced. If homeNitroOverlay.data is null, the let still runs and
                        // setItem receives null.
                        overlayType = 1
                        sizeType = 5
                        noContentViewData = target.getNoContentViewData(status)
                    }.let { data ->
                        errorOverlay.setItem(data)
                    }
                }
                // adjustErrorOverlay runs even when errorOverlay is null.
                target.adjustErrorOverlay()
            }
            11 -> {
                target as HomeListFragment
                @Suppress("UNCHECKED_CAST")
                val resource = argument as Resource<Pair<String?, *>>
                // The first element of the pair is null when resource.data is null.
                target.updateProgressiveImageState(ProgressiveImageView.Status.UNCLICKED, resource.data?.first)
            }
            12 -> {
                target as MenuCartActivity
                val resId = argument as Int?
                if (target.initModel == null) {
                    val extras = target.intent?.extras
                    val errorMsg = "MenuCartInitModel is null:$extras"
                    CrashLogger.log(errorMsg)
                }
                val activity = target
                val initModel = target.initModel!!
                // ViewModelProvider returns any existing instance of this class for the activity,
                // so the factory and resId, defaulting to 0, matter only on first creation.
                activity.viewModel =
                    ViewModelProvider(
                        target,
                        MenuCartViewModelImpl.ViewModelFactory(
                            MenuCartSharedModelImpl(initModel),
                            resId ?: 0
                        )
                    ).get(MenuCartViewModelImpl::class.java)
            }
            13 -> {
                target as FullScreenVideoPlayer2Activity
                val targetPosition = argument as Int
                val recyclerView = target.rv
                // Only a first child with positive height adds padding. A 400 px header gives 200
                // px of bottom padding.
                recyclerView.getChildAt(0)?.let { header ->
                    header.height.takeIf { it > 0 }?.let {
                        target.rv.setPadding(0, 0, 0, header.height / 2)
                    }
                }
                // Jumping to the item before the target first means the smooth scroll covers a
                // single item.
                target.rv.scrollToPosition(targetPosition - 1)
                target.rv.smoothScrollToPosition(targetPosition)
                // currentPosition is updated as soon as the scroll is requested, not when it ends.
                target.currentPosition = targetPosition
            }
            14 -> {
                target as CrystalTopFragmentV3
                val crystalOffersData = argument as CrystalOffersData
                // This uses the same added, activity and lifecycle guard as code 9.
                target.isAdded.takeIf { it }?.run { target.activity }?.run {
                    takeIf { !isFinishing and !isDestroyed }
                }?.let { act ->
                    target.radarContainer?.visibility = View.VISIBLE
                    target.radarContainer?.clipToPadding = false
                    // The radar is skipped if radarContainer is null, as the two lines above
                    // also allow for null.
                    val radarContainer = target.radarContainer ?: return@let
                    AtomicViewUtils.setupOverlayContainer(radarContainer)
                    val markerData = crystalOffersData.markerData
                    // position is null when there is no marker data, no map view, or no point for
                    // the marker, and then no radar is built.
                    val position = markerData?.let { target.crystalMapView?.getPointForMarker(it) }
                    position?.let {
                        OrderTrackingSDK.getCommunicator().trackEvent(
                            "O2CrystalRadarImpressionEvent",
                            target.crystalViewModelImpl?.tabId ?: "", target.crystalViewModelImpl?.resId ?: "",
                            target.crystalViewModelImpl?.getOrderState() ?: ""
                        )
                        // The radar takes 90 percent of the live radar size. A size of 300 gives
                        // 270.
                        val areaWidth = target.viewModel?.getRadarSizeLiveData()?.value?.times(0.90)
                        CrystalRadarView(target.requireContext()).apply {
                            target.radarView = this
                            // Width and height are equal: areaWidth as Int, otherwise the size_270
                            // dimension, otherwise 0 when there is no context.
                            layoutParams = ViewGroup.LayoutParams(
                                areaWidth?.toInt()
                                    ?: target.context?.let { context ->
                                        AtomicViewUtils.getDimensionPixelOffset(R.dimen.size_270, context)
                                    } ?: 0,
                                areaWidth?.toInt()
                                    ?: target.context?.let { context ->
                                        AtomicViewUtils.getDimensionPixelOffset(R.dimen.size_270, context)
                                    } ?: 0
                            )
                        }
                        // x centres the radar on the marker point. With point x 500 and areaWidth
                        // 270, x is 500 - 135 = 365. The fallback offset is size_135.
                        target.radarView?.x = it.x.toFloat() - (
                            areaWidth?.div(2)?.toInt()
                                ?: target.context?.let { context ->
                                    AtomicViewUtils.getDimensionPixelOffset(R.dimen.size_135, context)
                                } ?: 0
                            )
                        // When areaWidth is known, y also subtracts dimen_16, lifting the radar
                        // above centre. The fallback subtracts only size_135.
                        target.radarView?.y = it.y.toFloat() - (
                            areaWidth?.div(2)?.toInt()?.plus(
                                target.context?.let { context ->
                                    AtomicViewUtils.getDimensionPixelOffset(R.dimen.dimen_16, context)
                                } ?: 0
                            ) ?: target.context?.let { context ->
                                AtomicViewUtils.getDimensionPixelOffset(R.dimen.size_135, context)
                            } ?: 0
                            )
                        // The view is added only after its size and position are set.
                        target.radarContainer?.addView(target.radarView)
                        // The animation flag is set only once, and invalidate forces a redraw so
                        // the animation starts.
                        target.radarView?.let { snippetView ->
                            if (!snippetView.isAnimationStarted) {
                                snippetView.isAnimationStarted = true
                                snippetView.invalidate()
                            }
                        }
                        val handler = target.handler
                        // The three stages run on the same handler at delay, delay + 1.2 ×
                        // duration and delay + 2.2 × duration. With delay 500 and duration 1000,
                        // they start at 500, 1700 and 2700 ms.
                        handler.postDelayed(
                            RadarStageOneRunnable(
                                target,
                                crystalOffersData,
                                it,
                                act
                            ),
                            target.radarAnimationDelay
                        )
                        handler.postDelayed(
                            RadarStageTwoRunnable(
                                target,
                                crystalOffersData,
                                it,
                                act
                            ),
                            target.radarAnimationDelay + (target.radarAnimationDuration * 1.2).toLong()
                        )
                        handler.postDelayed(
                            RadarStageThreeRunnable(
                                target,
                                crystalOffersData,
                                it,
                                act
                            ),
                            target.radarAnimationDelay + (target.radarAnimationDuration * 2.2).toLong()
                        )
                    }
                }
            }
            // Code 15 delegates to the snippet's static applyData.
            15 -> ZV3ImageTextSnippetType54.applyData(
                target as ZV3ImageTextSnippetType54,
                argument as V3ImageTextSnippetDataType54
            )
            else -> {
                // Every code other than 0 to 15 reaches this branch.
                target as GiftCartFragment
                val data = argument as GiftCartPaymentStatusResponse?
                target.progressBar?.visibility = View.GONE
                // The progress bar is hidden first in every case. A null response passes a null
                // successAction to handleAction.
                target.viewModel?.handleAction(data?.successAction, true)
            }
        }
    }
}
