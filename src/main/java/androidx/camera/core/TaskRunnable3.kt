/*
 * Runs one of sixteen deferred UI or logging tasks on a single target, chosen by caseId. Cases
 * 0–14 are explicit, and every other value, negative ones included, falls to the input-focus
 * request. The target is cast anew on each run, so it must match the type its case expects.
 * Several fragment cases first check that the fragment is added and that its activity is neither
 * finishing nor destroyed, and they do nothing otherwise. The runnable keeps no state of its own;
 * repeat behaviour, such as the carousel auto-scroll or the one-shot start-trace timing, comes
 * from fields on the target.
 */
package androidx.camera.core

import android.view.View
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.facebook.appevents.g_2 as AppEventQueue
import com.facebook.appevents.FlushReason
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.LocationMetrics
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCustomisationCarouselVH
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.crystal.v3.views.CrystalTopFragmentV3
import com.zomato.gamification.handcricket.gameplay.HCGamePlayRepo
import com.zomato.gamification.trivia.quiz.TriviaQuizFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.RestaurantNavigatorImpl
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.ZInputTextType4
import java.lang.ref.WeakReference

/**
 * Shared runnable; [caseId] selects the task that runs on [target].
 */
class TaskRunnable3(@JvmField val target: Any?, @JvmField val caseId: Int) : Runnable {

    override fun run() {
        when (caseId) {
            0 -> (target as n1).e()
            1 -> {
                val activity = target as ResMenuCartActivity
                // A fresh navigator is built on every run; it holds the activity only through a
                // WeakReference before being stored on that same activity.
                val navigator = RestaurantNavigatorImpl()
                navigator.activityRef = WeakReference(activity)
                activity.restaurantNavigator = navigator
            }
            2 -> {
                val fragment = target as ProPlanPageV2Fragment
                val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        val dimensionPixelOffset = addedFragment.resources.getDimensionPixelOffset(R.dimen.size24)
                        // The margin is size24 minus the protection view's height, or minus
                        // size_60 when that view is null. With a 72 px offset and a 200 px
                        // protection view it is -128.
                        val bottomMargin = dimensionPixelOffset - (fragment.protectionView?.height
                            ?: addedFragment.resources.getDimensionPixelOffset(R.dimen.size_60))
                        fragment.backgroundImage?.setMargins(marginBottom = bottomMargin)
                    }
                }
            }
            3 -> {
                val reason = target as FlushReason
                // The flush to d runs only when the check on AppEventQueue returns false. Any
                // throwable from it is handed to the handler instead of escaping run().
                if (!CrashShieldHandler.b(AppEventQueue::class.java)) {
                    try {
                        AppEventQueue.d(reason)
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(AppEventQueue::class.java, e)
                    }
                }
            }
            4 -> {
                val trace = target as AppStartTrace
                // Setting o before measuring means only the first run records; later runs find it
                // non-null and skip. The value passed to M is the difference between the b fields
                // of the new timer and of c().
                if (trace.o == null) {
                    trace.o = Timer()
                    val startMicros = trace.c().a
                    val metricBuilder = trace.e
                    metricBuilder.L(startMicros)
                    val startTimer = trace.c()
                    val endTimer = trace.o
                    metricBuilder.M(endTimer.b - startTimer.b)
                    trace.e(metricBuilder)
                }
            }
            5 -> {
                val metrics = target as LocationMetrics
                try {
                    // Failures while building the payload or sending are caught and passed to
                    // Jumbo.logException rather than propagated.
                    Jumbo.sendTableEvent("app_location_metrics", null, JumboHelper.toPayload(metrics, Jumbo.config))
                } catch (e: Throwable) {
                    Jumbo.logException(e)
                }
            }
            6 -> {
                val fragment = target as LeaderBoardFragment
                // Measured only while the stored height is below 1. If the container view is
                // missing, the height falls back to 1.0, which is not below 1 and so stops further
                // remeasuring.
                if (fragment.topContainerHeight < 1.0f) {
                    fragment.topContainerHeight =
                        fragment.binding?.llUserInfo?.llTopContainer?.clUserTopContainer?.height?.toFloat() ?: 1.0f
                }
            }
            7 -> {
                val viewHolder = target as MenuCustomisationCarouselVH
                val data = viewHolder.currentData
                if (data != null) {
                    // Advances with wrap-around: with 3 items at position 2, next is 3, which is
                    // not below 3, so the pager returns to 0. Missing carousel data gives 0 items,
                    // so the position is then always 0.
                    val itemCount = data.carouselData?.itemCount ?: 0
                    val nextPosition = (viewHolder.currentData?.currentPosition ?: 0) + 1
                    val position = if (nextPosition < itemCount) nextPosition else 0
                    viewHolder.binding.carouselPager.setCurrentItem(position, true)
                    viewHolder.currentData?.currentPosition = position
                    val handler = viewHolder.autoScrollHandler
                    // Clearing the handler before reposting leaves exactly one pending auto-scroll
                    // tick, so repeated runs do not stack timers.
                    handler.removeCallbacksAndMessages(null)
                    handler.postDelayed(viewHolder.autoScrollRunnable, viewHolder.autoScrollInterval)
                }
            }
            8 -> {
                val fragment = target as BaseMenuCustomizationFragment
                fragment.dialog?.window?.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog)
            }
            9 -> {
                val fragment = target as MenuSearchFragment
                // Skipped once the fragment is no longer added.
                if (fragment.isAdded) {
                    fragment.viewModel?.setRefreshing(true)
                }
            }
            10 -> {
                val activity = target as DetailedScratchCardActivityV2
                val animation = activity.slideAnimation
                // Without a prepared animation the view is neither animated nor made visible.
                if (animation != null) {
                    activity.binding.animatedView?.startAnimation(animation)
                    activity.binding.animatedView?.visibility = View.VISIBLE
                }
            }
            11 -> {
                val fragment = target as CrystalTopFragmentV3
                val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        // isMapRefreshed is set before the view model is told, so anything reached
                        // from onMapRefreshed already sees it as true.
                        fragment.setupViews()
                        fragment.crystalMapView?.mapFragment?.refreshMap()
                        fragment.isMapRefreshed = true
                        fragment.viewModel?.onMapRefreshed()
                    }
                }
            }
            12 -> {
                val repo = target as HCGamePlayRepo
                // postValue hands the latest state to observers later on the main thread, so
                // processNext starts before observers of the displayed state see it; a null latest
                // value is posted as null.
                repo.displayedStateLiveData().postValue(repo.latestStateLiveData().value)
                repo.processNext()
            }
            13 -> {
                val fragment = target as TriviaQuizFragment
                val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        // The timer is stopped before the next question starts; a null timer is
                        // skipped.
                        fragment.quizTimer?.stop()
                        fragment.quizViewModel.startNextQuestion()
                    }
                }
            }
            14 -> CarouselGalleryView.scrollToNext(target as CarouselGalleryView)
            else -> ZInputTextType4.requestInputFocus(target as ZInputTextType4)
        }
    }
}
