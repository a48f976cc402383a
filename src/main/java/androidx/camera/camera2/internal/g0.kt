/*
 * Runs one of several unrelated deferred actions selected by kind, casting owner and payload (read
 * once into p0) to the types each branch needs. The branches pass use cases to E with a guaranteed
 * follow-up, forward a capture session, release a finished surface request, and size a bottom
 * sheet. Others animate a header reveal, hand app events on behind a crash-shield check, attach a
 * Firestore stop listener, send a request metric, widen a chat bubble child, and apply address
 * list changes. Every kind above 8 takes the address branch, and a mismatched type throws
 * ClassCastException.
 */
package androidx.camera.camera2.internal

import android.animation.ValueAnimator
import android.app.Activity
import android.hardware.camera2.CameraCaptureSession
import android.view.View
import androidx.camera.core.SurfaceRequest
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.brandreferral.view.HeaderAnimationListener
import com.application.zomato.brandreferral.view.HeaderAnimationUpdateListener
import com.facebook.appevents.AccessTokenAppIdPair
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.firestore.core.ActivityScope
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.AppRequestMetric
import com.zomato.chatsdk.chatuikit.helpers.ChatUiKitHelper
import com.zomato.chatsdk.chatuikit.snippets.ChatBubbleSnippet
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.address.viewmodel.AddressItemsUpdate
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.CollectionUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class g0(@JvmField val kind: Int, @JvmField val owner: Any, @JvmField val payload: Any) : Runnable {
    override fun run() {
        val p0 = payload
        when (kind) {
            0 -> {
                val camera2CameraImpl = owner as Camera2CameraImpl
                val list = p0 as List<Camera2CameraImpl.f_2>
                val h = camera2CameraImpl.h
                // h is read before E runs, and h.h() sits in finally so it runs even when E
                // throws; the exception still propagates.
                try {
                    camera2CameraImpl.E(list)
                } finally {
                    h.h()
                }
            }
            1 -> androidx.camera.camera2.internal.compat.f_2.b((owner as androidx.camera.camera2.internal.compat.h_2.c_2).a, p0 as CameraCaptureSession)
            2 -> {
                val viewImpl = owner as androidx.camera.view.e0
                val request = p0 as SurfaceRequest
                val currentRequest = viewImpl.h
                // This is an identity check: h and g are cleared only when the stored request is
                // this exact object, so a newer request is kept.
                if (currentRequest != null && currentRequest === request) {
                    viewImpl.h = null
                    viewImpl.g = null
                }
                val l = viewImpl.l
                // Whether or not the request matched, any l present has a() called and is then
                // cleared, so it is used at most once.
                if (l != null) {
                    (l as androidx.camera.view.s).a()
                    viewImpl.l = null
                }
            }
            3 -> {
                val view = owner as View
                val bottomSheetBookmarkCollectionAction = p0 as BottomSheetBookmarkCollectionAction
                val height = view.height
                val minSheetHeight = bottomSheetBookmarkCollectionAction.getMinSheetHeight()
                val behavior = BottomSheetBehavior.from(view.parent as View)
                behavior.setPeekHeight(minSheetHeight, false)
                // The peek height is always the minimum sheet height, and the view height is
                // raised to at least that minimum. With a minimum of 400, a height of 300 becomes
                // 400 and a height of 600 stays 600. Assigning layoutParams.height does not
                // request a layout by itself.
                view.layoutParams.height = if (height <= bottomSheetBookmarkCollectionAction.getMinSheetHeight()) bottomSheetBookmarkCollectionAction.getMinSheetHeight() else height
            }
            4 -> {
                val brandReferralFragment = owner as BrandReferralFragment
                val list = p0 as List<UniversalRvData>
                // Items are set before the animation starts, and the animation still runs when
                // there is no adapter.
                brandReferralFragment.adapter?.setItems(list)
                val valueAnimator = brandReferralFragment.animator
                // Any previous animator is cancelled first so two header animations never overlap.
                if (valueAnimator != null) valueAnimator.cancel()
                val screenHeight = ViewUtils.getScreenHeight()
                // Animates an int from 0 to fixedHeaderHeight over 1000 ms, attaching both
                // listeners before start. The screen height is captured once and given to the
                // update listener.
                val v1 = ValueAnimator.ofInt(0, brandReferralFragment.fixedHeaderHeight)
                brandReferralFragment.animator = v1
                if (v1 != null) v1.setInterpolator(FastOutSlowInInterpolator())
                val valueAnimator1 = brandReferralFragment.animator
                if (valueAnimator1 != null) valueAnimator1.addUpdateListener(HeaderAnimationUpdateListener(screenHeight, brandReferralFragment))
                val valueAnimator2 = brandReferralFragment.animator
                if (valueAnimator2 != null) valueAnimator2.addListener(HeaderAnimationListener(brandReferralFragment))
                val valueAnimator3 = brandReferralFragment.animator
                if (valueAnimator3 != null) valueAnimator3.setDuration(1000L)
                val valueAnimator4 = brandReferralFragment.animator
                if (valueAnimator4 != null) valueAnimator4.start()
            }
            5 -> {
                val appId = owner as AccessTokenAppIdPair
                val appEvents = p0 as com.facebook.appevents.r
                // The call runs only when the crash-shield check on g_2 returns false. Any
                // Throwable it raises goes to the shield's a instead of propagating.
                if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.g_2::class.java)) {
                    try {
                        com.facebook.appevents.h_2.a(appId, appEvents)
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.g_2::class.java, e)
                    }
                }
            }
            6 -> {
                val activity = owner as Activity
                val runnable = p0 as Runnable
                // Finds the stop-listener fragment by its tag. A missing fragment, or one that is
                // being removed, is replaced with a new instance.
                var stopListenerFragment = ActivityScope.a(
                    ActivityScope.StopListenerFragment::class.java,
                    activity.fragmentManager.findFragmentByTag("FirestoreOnStopObserverFragment"),
                    "FirestoreOnStopObserverFragment"
                )
                if (stopListenerFragment == null || stopListenerFragment.isRemoving) {
                    stopListenerFragment = ActivityScope.StopListenerFragment()
                    // commitAllowingStateLoss lets the add go through even after the activity's
                    // state was saved. executePendingTransactions applies it at once, before the
                    // runnable is registered on the fragment.
                    activity.fragmentManager.beginTransaction().add(stopListenerFragment, "FirestoreOnStopObserverFragment").commitAllowingStateLoss()
                    activity.fragmentManager.executePendingTransactions()
                }
                stopListenerFragment.a.a(runnable)
            }
            7 -> {
                val metric = owner as AppRequestMetric
                val s = p0 as String
                try {
                    // Any Throwable from building or sending the event is passed to
                    // Jumbo.logException instead of escaping the runnable.
                    Jumbo.sendTableEvent("app_request_metrics", s, JumboHelper.toPayload(metric, Jumbo.config))
                } catch (e: Throwable) {
                    Jumbo.logException(e)
                }
            }
            8 -> {
                val snippet = owner as ChatBubbleSnippet
                val view = p0 as View
                // The target width is the bubble width minus its start and end spacing. For
                // example, 600 − 24 − 24 gives 552, so a 500-wide view is widened to 552; a wider
                // view is never shrunk.
                val rootLayoutWidth = snippet.bubbleView.width - ChatUiKitHelper.getStartSpacing(snippet.bubbleData) - ChatUiKitHelper.getEndSpacing(snippet.bubbleData)
                if (view.width < rootLayoutWidth) {
                    view.layoutParams.width = rootLayoutWidth
                    view.requestLayout()
                }
            }
            else -> {
                val update = owner as AddressItemsUpdate
                val addressFormActivity = p0 as AddressFormActivity
                // Works in two passes. The first replaces each changed slot in the adapter's list
                // with the item at the same position in update.items, skipping null items. The
                // second notifies each change, so every slot is updated before any rebind is
                // requested.
                for (change in update.changes) {
                    val data = CollectionUtils.getItemAt(change.itemPosition(), update.items) as UniversalRvData?
                    if (data != null) {
                        val helperAdapter = addressFormActivity.adapter
                        if (helperAdapter != null) {
                            val arrayList = helperAdapter.items
                            if (arrayList != null) arrayList.set(change.itemPosition(), data)
                        }
                    }
                }
                for (change in update.changes) {
                    val adapter = addressFormActivity.adapter
                    // The change object is passed as the notify payload, and nothing is notified
                    // when there is no adapter.
                    if (adapter != null) adapter.notifyItemChanged(change.itemPosition(), change)
                }
            }
        }
    }
}
