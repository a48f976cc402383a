/*
 * Bundles many unrelated deferred actions into one Runnable. The constructor stores a target
 * object and an integer selector, and run() switches on the selector, casts the target to the type
 * that branch expects and acts on it. Both fields are read-only, so every run of an instance
 * repeats the same branch. If the target's type does not match the selector, the cast fails and
 * run() throws ClassCastException.
 */
package androidx.activity

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.camera.camera2.internal.SynchronizedCaptureSession
import androidx.camera.camera2.internal.compat.g_2
import androidx.camera.camera2.internal.compat.l0
import androidx.camera.camera2.internal.z1
import androidx.camera.core.e0
import androidx.camera.core.TaskRunnable3
import androidx.compose.foundation.text.selection.c_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.application.zomato.R
import com.application.zomato.app.ZeusLogger
import com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartFragment
import com.appsflyer.internal.AFc1sSDK
import com.facebook.internal.FetchedAppSettingsManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.crashlytics.f_2
import com.google.firebase.crashlytics.internal.common.v
import com.google.firebase.firestore.local.y0
import com.google.firebase.firestore.util.Util
import com.google.firebase.messaging.RemoteMessage
import com.google.net.cronet.okhttptransport.b_2
import com.library.zomato.jumbo2.tables.TablesTracker
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCartViewHolder
import com.library.zomato.ordering.menucart.views.CartFullPageFragment
import com.library.zomato.ordering.views.InputTextBottomSheet
import com.zomato.android.zcommons.dateRangePicker.DateRangePickerFragment
import com.zomato.android.zcommons.search.goldtoggle.GoldToggleWidget
import com.zomato.commons.network.BaseGsonParser
import com.zomato.crystal.view.CrystalViewUtils
import com.zomato.notifications.NotificationKitProvider
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.ZInputTextType4
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import java.net.UnknownHostException
import okhttp3.Call
import org.chromium.net.UrlRequest

/**
 * Runnable that performs one of several posted actions on [b], chosen by [a_5].
 */
class h_2(@JvmField val b: Any?, @JvmField val a_5: Int) : Runnable {
    override fun run() {
        // Selectors 0 to 22 have their own branches. Any other value, including a negative one,
        // takes the final branch.
        when (a_5) {
            0 -> i_2.a(b as i_2)
            1 -> {
                // The cast to a generic set is unchecked, so the element type is only checked when
                // each element is used in the loop.
                val sessions = b as LinkedHashSet<SynchronizedCaptureSession>
                z1.a.b
                // Each session is passed back into a method on the object that its own b()
                // returns, in the set's insertion order.
                for (it in sessions) it.b().m(it)
            }
            2 -> g_2.a((b as l0.a_2).b)
            3 -> {
                (b as e0).run {
                    // Holding the lock on o makes clearing q and taking p a single step with
                    // respect to other code that locks o. Because p is nulled before f is called,
                    // a later run finds it empty and does not pass the same value twice.
                    synchronized(o) {
                        q = null

                        p?.let {
                            p = null
                            f(it)
                        }
                    }
                }
            }
            4 -> (b as View).run {
                FeedingIndiaCartFragment.Companion
                // The peek height is 80% of the screen height, truncated. For example, a 2340 px
                // screen gives 1872 px.
                val peekHeight = (ViewUtils.getScreenHeight() * 0.8).toInt()
                // The view's parent must be the view that carries the BottomSheetBehavior. The
                // peek is set without animation, and the view itself is then given the same
                // height.
                val behavior = BottomSheetBehavior.from(parent as View)
                behavior.setPeekHeight(peekHeight, false)
                ViewUtils.setHeight(this, peekHeight)
            }
            5 -> AFc1sSDK.a(b as AFc1sSDK)
            6 -> {
                val appSettingsManager = FetchedAppSettingsManager.a
                (b as FetchedAppSettingsManager.a_2).b()
            }
            // The target must be an instance of both classes, or the second cast throws.
            7 -> ((b as com.google.android.exoplayer2.source.hls.k_2.a_2) as com.google.android.exoplayer2.source.hls.i_2.a_2).b()
            8 -> {
                (b as y0).run {
                    // index_configuration holds one row per index_id, storing the collection group
                    // as text and the index as a blob.
                    a.execSQL(
                        "CREATE TABLE index_configuration ("
                                + "index_id INTEGER, "
                                + "collection_group TEXT, "
                                + "index_proto BLOB, "
                                + "PRIMARY KEY (index_id))"
                    )
                    // The key is (index_id, uid), so each uid has at most one state row per index.
                    // That row holds a sequence number, a read time split into seconds and nanos,
                    // a document key and a batch id.
                    a.execSQL(
                        "CREATE TABLE index_state (" +
                                "index_id INTEGER, " +
                                "uid TEXT, " +
                                "sequence_number INTEGER, " +
                                "read_time_seconds INTEGER, " +
                                "read_time_nanos INTEGER, " +
                                "document_key TEXT, " +
                                "largest_batch_id INTEGER, " +
                                "PRIMARY KEY (index_id, uid))"
                    )
                    // Every column is part of the primary key, so two rows count as duplicates
                    // only when the index, uid, both blob values and the document key all match.
                    a.execSQL(
                        "CREATE TABLE index_entries ("
                                + "index_id INTEGER, "
                                + "uid TEXT, "
                                + "array_value BLOB, "
                                + "directional_value BLOB, "
                                + "document_key TEXT, "
                                + "PRIMARY KEY (index_id, uid, array_value, directional_value, document_key))"
                    )
                    // This index is on remote_documents, which this block does not create. That
                    // table, with both read_time columns, must already exist.
                    a.execSQL("CREATE INDEX read_time ON remote_documents(read_time_seconds, read_time_nanos)")
                }
            }
            9 -> {
                val exception = b as RuntimeException
                Util.a
                // Rethrows the stored exception on the thread that runs this runnable, where it
                // propagates out of run().
                throw exception
            }
            10 -> (b as b_2).run {
                val iterator = b.entries.iterator()
                while (iterator.hasNext()) {
                    // The try sits inside the loop, so a RuntimeException from one entry is
                    // dropped and the sweep moves on to the next. Cancelled calls are removed
                    // through the iterator, which avoids ConcurrentModificationException during
                    // iteration.
                    try {
                        val (key, value) = iterator.next()
                        if ((key as Call).isCanceled()) {
                            iterator.remove()
                            (value as UrlRequest).cancel()
                        }
                    } catch (e: RuntimeException) {
                    }
                }
            }
            11 -> (b as PostOrderPaymentActivity).run {
                PostOrderPaymentActivity.Companion
                val fragmentManager = this.supportFragmentManager
                (takeIf {
                    // Skips the fragment work once the activity is finishing or destroyed. If no
                    // fragment has the tag, the container is left untouched.
                    !isFinishing && !isDestroyed
                })?.let {
                    fragmentManager.findFragmentByTag("NoCvvFragment")?.let { innerFragment ->
                        findViewById<FrameLayout>(R.id.no_cvv_flow_container)?.apply {
                            visibility = View.GONE
                        }
                        // The container is hidden first, and then the fragment is removed in its
                        // own transaction.
                        val transaction = androidx.fragment.app.a_2(fragmentManager)
                        transaction.remove(innerFragment)
                        transaction.commit()
                    }
                }
            }
            12 -> (b as MenuCartViewHolder).run {
                viewPager?.run {
                    // For example, index 998 advances to 999. From 999 it reaches 1000 and resets
                    // to 0, and the pager is then moved with the smooth flag set to true.
                    currentItemIndex += 1
                    // wraps the auto-scroll position back to the start
                    if (currentItemIndex == 1000) {
                        currentItemIndex = 0
                    }
                    setCurrentItem(currentItemIndex, true)
                }
            }
            13 -> (b as CartFullPageFragment).run {
                CartFullPageFragment.Companion
                val screenHeight = ViewUtils.getScreenHeight()
                // Resizes the fragment's container view to the current full screen height.
                CrystalViewUtils.adjustToScreenHeight(getContainerView(), screenHeight)
            }
            14 -> (b as InputTextBottomSheet).run {
                InputTextBottomSheet.Companion
                // Does nothing when either the view holder or its focus view is null.
                snippetViewHolder?.focusView?.run {
                    requestFocus()
                }
            }
            15 -> (b as CoordinatorLayout).run {
                DateRangePickerFragment.Companion
                // The layout request goes to the CoordinatorLayout's parent, not to the layout
                // itself.
                parent.requestLayout()
            }
            16 -> (b as GoldToggleWidget).toggleSwitch.isChecked = false
            // A null target is allowed and does nothing. UnknownHostException is excluded, so
            // failed host lookups are never recorded.
            17 -> (b as Throwable?)?.let {
                if (it !is UnknownHostException) {
                    // records the throwable as a non-fatal in Crashlytics
                    try {
                        val controller = f_2.a().a.g
                        val thread = Thread.currentThread()
                        val currentTimeMillis = System.currentTimeMillis()
                        // The task captures the throwable along with the time and thread at the
                        // moment run() executes, not when the throwable was raised.
                        val task = v(controller, currentTimeMillis, it, thread)
                        val worker = controller.e
                        worker.a(com.google.firebase.crashlytics.internal.common.j_2(task))
                        c_2.e
                        ZeusLogger.Companion
                    } catch (e: Exception) {
                        // A failure while recording is printed and swallowed, so it never escapes
                        // run().
                        e.printStackTrace()
                    }
                }
            }
            // The function's return value is discarded.
            18 -> (b as Function0<*>).invoke()
            19 -> {
                val message = b as RemoteMessage
                val event = TablesTracker.Builder()
                event.eventName = "NOTIFICATION_RECIEVED_IN_SERVICE"
                // The payload is the Gson JSON of message.a2(), produced by the parser chosen
                // through the notification kit's key. The event name string is sent exactly as
                // written.
                event.payload = BaseGsonParser.getGson(NotificationKitProvider.getParserKey()).toJson(message.a2())
                event.track()
            }
            20 -> (b as ZInputTextType4).run {
                val inputText = this
                labelView?.animate()?.run {
                    scaleX(0.5f)
                    scaleY(0.5f)
                    // The label shrinks to half size and moves down by a fifth of its height using
                    // integer division. For example, a 52 px tall label moves 10 px.
                    translationY((labelView?.height?.div(5))?.toFloat() ?: 0f)
                    // The animation waits 450 ms and then runs for 700 ms. The start and end
                    // actions fire at those two points, each built with this input view as its
                    // target.
                    duration = 700
                    interpolator = DecelerateInterpolator()
                    startDelay = 450
                    withStartAction(TaskRunnable3(inputText, 15))
                    withEndAction(androidx.compose.ui.platform.i_2(inputText, 22))
                }
            }
            21 -> SnackbarSnippetType3.applyPendingUpdate(b as SnackbarSnippetType3)
            22 -> TextBoxSnippet.applyPendingState(b as TextBoxSnippet)
            else -> {
                (b as io.grpc.internal.j_2).run {
                    // Acts only when e is set, and calls a() only when a.c and a.b are both false.
                    // d is cleared in every case, even when e is null.
                    e?.run {
                        if (!(a.c || a.b)) {
                            a()
                        }
                    }
                    d = null
                }
            }
        }
    }
}
