/*
 * Runs deferred UI and library work through one Runnable. The integer a, chosen at construction,
 * selects a branch in run. Each branch casts b to the type it expects, so a mismatched pair fails
 * with a ClassCastException only when run is called. Most branches forward to a method of the
 * target, while a few first work out layout values, such as bottom padding for an offer sheet's
 * list or a capped height for a dialog's list. Case 1 shares the file-level semaphore and the
 * main-thread handler, and case 2 queues another Runnable 2500 ms later on the activity's handler.
 */
package androidx.camera.core

import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.airbnb.lottie.LottieDrawable
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.StickyFooterOverlay
import com.facebook.GraphRequest
import com.google.firebase.firestore.util.AsyncQueue
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.menucart.views.OfferItemSelectionSheetFragment
import com.zomato.android.zcommons.anim.AnimationHelper
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.library.locations.views.LocationSnippet
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.v3.views.CrystalFragmentV3
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.gamification.handcricket.lobby.HCLobbyFragment
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.ZTagLayout6
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetType24
import com.zomato.ui.lib.snippets.LinearProgressBar
import com.zomato.ui.lib.utils.MultiAutoCompleteTextView
import java.util.concurrent.Semaphore

/** Shared by case 1's Lottie progress updates (one at a time) and their main-thread redraws. */
private val lottieProgressLock = Semaphore(1)
/**
 * Created on first use by case 1 and bound to the main looper, so posted redraws run on the UI
 * thread.
 */
private val lottieMainHandler by lazy { Handler(Looper.getMainLooper()) }

/**
 * Runs one of several deferred actions; [a] selects the action and [b] is its target.
 */
public class c2(@JvmField public val b: Any, @JvmField public val a: Int) : Runnable {
    override fun run() {
        // Any a outside 0 to 18 falls to the else branch, which treats b as a
        // MultiAutoCompleteTextView.
        when (a) {
            0 -> {
                val obj = b as VideoCapture
                // z is cleared on every run; the next three calls happen only when a() is
                // non-null, with c()'s result passed to H together with g before m is called.
                obj.z = null
                if (obj.a() != null) {
                    val c = obj.c()
                    obj.H(obj.g, c)
                    obj.m()
                }
            }
            1 -> {
                val obj = b as LottieDrawable
                val semaphore = lottieProgressLock
                // With no composition loaded, the branch does nothing and never touches the
                // semaphore.
                val layer = obj.composition
                if (layer != null) {
                    var acquired = false
                    try {
                        // The permit is held while the layer state is updated from the current
                        // progress, so this update never overlaps another holder of the same
                        // semaphore. The finally block releases it on every path once it has been
                        // acquired.
                        semaphore.acquire()
                        acquired = true
                        // Assigning progress to itself sends the current value back through the
                        // setter, so the layers are refreshed without moving the animation.
                        obj.progress = obj.progress
                        // The extra redraw is posted only on API level R or lower, and only while
                        // the drawable is animating.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R && obj.isAnimating) {
                            // The redraw is posted to the main thread's handler.
                            lottieMainHandler.post { obj.invalidateSelf() }
                        }
                    } catch (e: InterruptedException) {
                        // ignore
                    } finally {
                        if (acquired) semaphore.release()
                    }
                }
            }
            2 -> {
                val activity = b as ResMenuCartActivity
                // Every binding and searchBar access is null-safe, so a missing binding skips
                // these view changes but still schedules the follow-up below.
                activity.binding?.searchBar?.getEditText()?.setVisibility(View.GONE)
                activity.binding?.searchBar?.getEditTextFrameLayout()?.setVisibility(View.GONE)
                activity.binding?.searchBar?.getViewFlipper()?.setVisibility(View.VISIBLE)
                // z1 with code 3 is queued 2500 ms later on the activity's own handler.
                activity.handler.postDelayed(z1(activity, 3), 2500L)
            }
            3 -> StickyFooterOverlay.runPendingUpdate(b as StickyFooterOverlay)
            4 -> com.facebook.appevents.cloudbridge.c_2.a(b as GraphRequest)
            5 -> {
                // Only the enclosing instance is used, and a() runs only when its g is non-null.
                val outerClass = (b as com.google.android.exoplayer2.scheduler.a_2.c_2).`this$0`
                if (outerClass.g != null) {
                    outerClass.a()
                }
            }
            6 -> {
                val obj = b as AsyncQueue.a_2
                // d() on the enclosing queue always runs; b() and then the stored Runnable a run
                // only when b is non-null.
                obj.`this$0`.d()
                if (obj.b != null) {
                    obj.b()
                    obj.a.run()
                }
            }
            7 -> {
                val baseCartFragment = b as BaseCartFragment
                baseCartFragment.updateCartState(false, null)
            }
            8 -> {
                val obj = b as MenuTabFragment
                obj.stickyHeaderContainer.setElevation(ResourceUtils.getDimension(R.dimen.sushi_spacing_pico))
            }
            9 -> {
                val obj = b as OfferItemSelectionSheetFragment
                val rV = obj.recyclerView
                val rVLayoutManager = rV?.getLayoutManager()
                val lm = rVLayoutManager as? LinearLayoutManager
                // Without a LinearLayoutManager both positions default to 0, and without an
                // adapter itemCount is 0; the early return happens only when itemCount and the
                // first position are both 0.
                var firstVisibleItemPosition = lm?.findFirstVisibleItemPosition() ?: 0
                val lastVisibleItemPosition = lm?.findLastVisibleItemPosition() ?: 0
                val itemCount = obj.adapter?.itemCount ?: 0
                if (itemCount == 0 && firstVisibleItemPosition == 0) return
                val lastItem = lm?.findViewByPosition(lastVisibleItemPosition)

                // When the last visible row's bottom lies above the footer's top in screen
                // coordinates, the first position is replaced by the last one, and the check below
                // uses that value.
                if (firstVisibleItemPosition != lastVisibleItemPosition) {
                    val rect1 = Rect()
                    lastItem?.getGlobalVisibleRect(rect1)
                    val rect2 = Rect()
                    obj.footerView?.getGlobalVisibleRect(rect2)
                    if (rect1.bottom < rect2.top) {
                        firstVisibleItemPosition = lastVisibleItemPosition
                    }
                }

                // Example: with itemCount 5 and position 4, 5 <= 5 holds, so bottom padding is set
                // to 0; with position 2 the else branch adds padding. Left, top and right padding
                // are kept.
                if (itemCount <= firstVisibleItemPosition + 1) {
                    val rv2 = obj.recyclerView
                    if (rv2 != null) {
                        rv2.setPadding(rv2.paddingLeft, obj.recyclerView?.paddingTop ?: 0, obj.recyclerView?.paddingRight ?: 0, 0)
                    }
                } else {
                    val rv3 = obj.recyclerView
                    if (rv3 != null) {
                        // Example: with base spacing 8 px, a 40 px header and a 60 px footer,
                        // bottomPadding is 32 + 40 + 60 = 132, and the padding applied is 264 px.
                        val bottomPadding = (ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base) * 4) + (obj.headerView?.height ?: 0) + (obj.footerView?.height ?: 0)
                        val doubledPadding = bottomPadding * 2
                        rv3.setPadding(rv3.paddingLeft, obj.recyclerView?.paddingTop ?: 0, obj.recyclerView?.paddingRight ?: 0, doubledPadding)
                    }
                }
            }
            10 -> {
                val obj = b as AnimationHelper
                AnimationHelper.runPendingUpdate(obj)
            }
            11 -> {
                val obj = b as GenericSnippetDialogFragment
                // A view that is absent or not yet laid out gives a height of 0, which never
                // exceeds the cap.
                val viewHeight = obj.getView()?.getHeight() ?: 0
                // Example: a 2000 px screen with ratio 0.6 gives a cap of 1200, so a 1500 px view
                // gets capped. Without dialogData the cap uses 0.5, while the new list height
                // below uses 0.3.
                val maxHeight = (AtomicViewUtils.getScreenHeight() * (obj.dialogData?.dialogHeightRatio ?: 0.5f)).toInt()
                if (viewHeight > maxHeight) {
                    val recyclerView = obj.recyclerView
                    val params = recyclerView.getLayoutParams()
                    if (params != null) {
                        params.height = (AtomicViewUtils.getScreenHeight() * (obj.dialogData?.dialogHeightRatio ?: 0.3f)).toInt()
                    }
                    recyclerView.setLayoutParams(params)
                    // After the resize the list shows its vertical scrollbar, and the footer gets
                    // mini elevation, or 0 when there is no context.
                    recyclerView.setVerticalScrollBarEnabled(true)
                    val footer = obj.footerContainer
                    val ctx = obj.getContext()
                    footer.setElevation(if (ctx != null) AtomicViewUtils.getDimension(R.dimen.sushi_spacing_mini, ctx) else 0.0f)
                }
            }
            12 -> LocationSnippet.runPendingUpdate(b as LocationSnippet)
            13 -> CrystalFragmentV3.runPendingUpdate(b as CrystalFragmentV3)
            14 -> {
                val v = b as CrystalFragmentV2
                // The branch returns unless the fragment is added and its activity exists and is
                // neither finishing nor destroyed, so updateMapPadding runs only on a live
                // fragment.
                val f = if (v.isAdded()) v else null
                if (f == null) {
                    return
                }
                val activity = f.getActivity()
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return
                }
                v.updateMapPadding()
            }
            15 -> {
                // The cast does not check the return type, and whatever invoke returns is
                // discarded.
                val obj = b as Function0<*>
                obj.invoke()
            }
            16 -> {
                val hcLobbyFragment = b as HCLobbyFragment
                val lpb: LinearProgressBar? = hcLobbyFragment.progressBar
                // Skipped when the fragment has no progress bar; otherwise animateProgress
                // receives 100 and 3000 as its two Long arguments.
                if (lpb != null) {
                    lpb.animateProgress(100L, 3000L)
                }
            }
            17 -> {
                val obj = b as ZTagLayout6
                obj.updateLayout()
            }
            18 -> {
                val obj = b as ImageTextSnippetType24.Item
                val e = obj.interaction
                // The click callback fires only when an interaction listener is set, and it passes
                // the item's own data.
                if (e != null) {
                    e.onSnippetClicked(obj.itemData)
                }
            }
            else -> {
                val autoCompleteTextView = b as MultiAutoCompleteTextView
                MultiAutoCompleteTextView.runPendingUpdate(autoCompleteTextView)
            }
        }
    }
}
