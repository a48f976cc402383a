/*
 * Runs one of five unrelated deferred actions, chosen by the integer a: passing a capture session
 * and surface to b_2.a, pointing a cart tour at a list row, animating a listing and giving its
 * refresh helper the activity and snippet, reporting a Retrofit failure, or starting two animators
 * on a snippet view. Inside run, the fields b, c and d are cast to the types that branch expects,
 * so whoever builds the object must pair them with a matching a. When the tour branch cannot show
 * its tour right away, it posts a BaseCartFragmentRunnable 400 ms later and shares a Ref holder
 * for the target view with it.
 */
package androidx.camera.camera2.internal.compat

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.hardware.camera2.CameraCaptureSession
import android.os.Handler
import android.view.Surface
import android.view.View
import android.view.Window
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.library.zomato.ordering.menucart.tours.DeliveryInstructionTour
import com.library.zomato.ordering.menucart.tours.OfseTour
import com.library.zomato.ordering.menucart.tours.OtofTour
import com.library.zomato.ordering.menucart.tours.PriorityDeliveryTour
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.BaseCartFragmentRunnable
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.genericlisting.view.ListingAnimatorListener
import com.zomato.commons.network.retrofit.RetrofitCallHandler
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ZV2ImageTextSnippetType44
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
import com.zomato.ui.lib.organisms.snippets.tour.TourData
import com.zomato.ui.lib.organisms.snippets.tour.TourType
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import retrofit2.Call

/**
 * Runs one of several deferred actions; [a] selects the action and [b], [c], [d] carry its arguments.
 */
class s(
    @JvmField val b: Any?,
    @JvmField val a: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?
) : Runnable {

    /**
     * The casts are unchecked until run executes, so an a that does not match the argument types
     * throws ClassCastException here and not when the object is built.
     */
    override fun run() {
        when (a) {
            // This branch only unwraps b's a field and forwards it with the session and surface;
            // it does no other work.
            0 -> b_2.a(
                (b as h_2.c_2).a,
                c as CameraCaptureSession,
                d as Surface
            )

            1 -> {
                val baseCartFragment = b as BaseCartFragment
                val tourData = c as TourData
                // window may be null and is only passed on to the tour's show call. The activity
                // lookup below returns early when the host is missing or finishing, so no scroll
                // and no retry are scheduled.
                val window = d as Window?
                val activity = baseCartFragment.getHostActivity()?.takeUnless { it.isFinishing }
                    ?: return
                // Both visible bounds fall back to -1 when the layout manager is not a
                // LinearLayoutManager, and -1 forces the else branch below.
                val lastVisible =
                    (baseCartFragment.recyclerView.layoutManager as? LinearLayoutManager)
                        ?.findLastVisibleItemPosition() ?: -1
                val firstVisible =
                    (baseCartFragment.recyclerView.layoutManager as? LinearLayoutManager)
                        ?.findFirstVisibleItemPosition() ?: -1
                // Maps the tour id to the row it targets: OFSE to the user info row, OTOF and
                // priority delivery to the on-time-or-free row, and delivery instructions to the
                // instructions row. Any other id matches nothing and gives -1.
                val index = baseCartFragment.adapter.items.indexOfFirst { item ->
                    if (tourData.id == TourType.OFSE_TOUR) item is CartUserInfoData
                    else if (tourData.id == TourType.OTOF_TOUR || tourData.id == TourType.PRIORITY_DELIVERY_TOUR) item is CartOnTimeOrFreeData
                    else if (tourData.id == TourType.DELIVERY_INSTRUCTION_TOUR) item is CartDeliveryInstructionData
                    else false
                }
                val tourView = Ref.ObjectRef<View>()
                // The row counts as on screen only if both bounds are known and index lies between
                // them. For example, with first 2 and last 6, index 4 qualifies and index 8 does
                // not.
                if (!(firstVisible == -1 || index < firstVisible || lastVisible == -1 || index > lastVisible)) {
                    // The view is looked up by adapter position through the layout manager, so
                    // the view found is the intended item whatever the scroll offset.
                    tourView.element = baseCartFragment.recyclerView.layoutManager?.findViewByPosition(index)
                    // findViewByPosition can still return null inside the visible range; control
                    // then falls through to the delayed retry instead of returning.
                    if (tourView.element != null) {
                        when (tourData.id) {
                            TourType.OFSE_TOUR -> OfseTour.show(activity, tourView.element!!, window, tourData)
                            TourType.OTOF_TOUR -> OtofTour.show(activity, tourView.element!!, window, tourData)
                            TourType.PRIORITY_DELIVERY_TOUR -> PriorityDeliveryTour.show(activity, tourView.element!!, window, tourData)
                            TourType.DELIVERY_INSTRUCTION_TOUR -> DeliveryInstructionTour.show(activity, tourView.element!!, window, tourData)
                            else -> {}
                        }
                        // Returning here skips the retry, so a successful lookup shows the tour
                        // once and schedules nothing more.
                        return
                    }
                } else if (index in 0..(baseCartFragment.adapter.itemCount - 1)) {
                    // smoothScroller belongs to the fragment, so each run overwrites its target
                    // position.
                    baseCartFragment.smoothScroller.targetPosition = index
                    baseCartFragment.recyclerView.layoutManager?.startSmoothScroll(baseCartFragment.smoothScroller)
                }
                // The target item is not laid out yet; retry once the list has scrolled.
                Handler().postDelayed(
                    BaseCartFragmentRunnable(
                        baseCartFragment,
                        tourView,
                        tourData,
                        activity,
                        window
                    ), 400
                )
            }

            2 -> {
                val flParent = b as FrameLayout?
                val fragment = c as GenericListingFragment
                val snippetData = d as UniversalRvData
                with(fragment) {
                    // The parent's current height sets the animation amplitude; a frame that has
                    // not been measured gives 0, which makes every keyframe 0.
                    val itemHeight : Float = flParent!!.height.toFloat()
                    // activity is read only while the fragment is added, and the animation starts
                    // only if that activity is neither finishing nor destroyed.
                    val animationActivity = if (isAdded) activity else null
                    if (animationActivity != null && !animationActivity.isFinishing && !animationActivity.isDestroyed) {
                        recyclerView?.let { listView ->
                            val animator: Animator = AnimatorUtil.createAnimator(
                                listView,
                                1500L,
                                AccelerateDecelerateInterpolator(),
                                floatArrayOf(0.0f, itemHeight, itemHeight, itemHeight, itemHeight, 0.0f)
                            )
                            // The 1500 ms animation rises to itemHeight, holds across four
                            // keyframes and returns to 0. With this delay it ends 2500 ms after
                            // start is called.
                            animator.startDelay = 1000L
                            animator.addListener(
                                ListingAnimatorListener(
                                    this,
                                    itemHeight
                                )
                            )
                            animator.start()
                        }
                    }
                    // The activity check is repeated on its own, so the refresh setup still runs
                    // when recyclerView is null and no animation started.
                    val refreshActivity = if (isAdded) activity else null
                    if (refreshActivity != null && !refreshActivity.isFinishing && !refreshActivity.isDestroyed) {
                        pullToRefreshHelper?.let {
                            val refreshHandler = it.refreshHandler
                            // Only a weak reference is stored, so the refresh handler does not
                            // keep the activity from being collected.
                            refreshHandler.activityReference = WeakReference<Activity>(refreshActivity)
                            refreshHandler.snippetData = snippetData
                        }
                    }
                }
            }

            // The call and the throwable may both be null; they are forwarded unchanged to the
            // handler's failure callback.
            3 -> (b as RetrofitCallHandler).failureCallback.onFailure(
                c as Call<Any>?,
                d as Throwable?
            )
            else -> {
                // Any a other than 0 to 3 lands here, so an unexpected selector is treated as this
                // animator case.
                val firstBounceAnimator: ObjectAnimator = d as ObjectAnimator
                val shakeAnimator: ObjectAnimator = c as ObjectAnimator

                (b as ZV2ImageTextSnippetType44).run {
                    // Neither animator starts on a detached view; when the view is attached, the
                    // shake is started before the bounce.
                    if (isAttachedToWindow) {
                        shakeAnimator.start()
                        firstBounceAnimator.start()
                    }
                }
            }
        }
    }
}
