/*
 * Runs one deferred action picked by an integer code, so a single Runnable class can be posted to
 * handlers, views or executors for many unrelated owners. The constructor stores the owner and the
 * code. run casts the owner to the type that code expects and then calls into it, so a code paired
 * with the wrong owner type throws ClassCastException. Several branches first check that a
 * fragment is added and that its activity is neither finishing nor destroyed, because the runnable
 * may fire after the screen has gone away. Codes 0 through 18 have their own branches, and every
 * other value, negative ones included, goes to the final branch.
 */
package androidx.camera.core

import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.o2
import androidx.camera.camera2.internal.l0
import androidx.camera.camera2.internal.t2
import androidx.room.d_2
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.google.android.exoplayer2.ui.h_2
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.AppPerfMetric
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuStoriesFragment
import com.zomato.android.zcommons.dialogs.ZBlurDialogFragment
import com.zomato.android.zcommons.referralScratchCard.view.CardScaleAnimatorListener
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.chatsdk.activities.fragments.ImagePreviewFragment
import com.zomato.chatsdk.chatuikit.helpers.ChatUiViewHelper
import com.zomato.crystal.v3.views.CrystalFragmentV3
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.gamification.handcricket.gameplay.HCGameDemoRepo
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchRunnable
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import org.eclipse.paho.android.service.a_2
import org.eclipse.paho.android.service.a_2.b
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttToken
import org.json.JSONException

/**
 * Runnable that performs one of several deferred actions on [target], selected by [type].
 */
class m0(val target: Any, val type: Int) : Runnable {
    /**
     * Runs on whatever thread the instance was posted to; no branch switches threads itself, and
     * branches 2, 13 and 16 only schedule further work on a view or handler queue.
     */
    override fun run() {
        // Each branch does its own cast; codes 3, 4, 6, 14, 17 and 18 are single direct calls with
        // no lifecycle guard.
        when (type) {
            0 -> {
                val captureRequestBuilder = target as ImageCapture

                // Calls e() on z only when A is non-null, and a null z is skipped by the safe
                // call, so nothing happens unless both are set.
                if (captureRequestBuilder.A != null) {
                    captureRequestBuilder.z?.e()
                }
            }

            1 -> {
                val autoCloser = target as d_2
                // The whole check-and-close sequence holds the monitor of d, so another thread
                // locking the same object cannot see i half-cleared.
                synchronized(autoCloser.d) {
                    // Returns without closing when fewer than e milliseconds of uptime have passed
                    // since h, or when g is non-zero; for example with h = 10000, e = 5000 and
                    // uptimeMillis = 14000, 4000 < 5000 and the run is skipped.
                    if (SystemClock.uptimeMillis() - autoCloser.h < autoCloser.e || autoCloser.g != 0) {
                        return
                    }
                    // c must have been assigned before this runnable fires; a null value throws
                    // IllegalStateException instead of silently skipping the close.
                    val runnable = autoCloser.c
                        ?: throw IllegalStateException(
                            "onAutoCloseCallback is null but it should have been set before use. " +
                                    "Please file a bug against Room at: https://issuetracker.google.com/issues/new?component=413107&template=1096568"
                        )
                    // c runs before i is closed, still inside the lock.
                    runnable.run()
                    val frameworkSQLiteDatabase = autoCloser.i
                    if (frameworkSQLiteDatabase != null && frameworkSQLiteDatabase.isOpen()) {
                        frameworkSQLiteDatabase.close()
                    }
                    // i is cleared even when it was already closed or was never set, so later code
                    // sees null rather than a stale handle.
                    autoCloser.i = null
                }
            }

            2 -> {
                val brandReferralFragment = target as BrandReferralFragment
                // The view posts happen only while the fragment is added and its activity is
                // alive, so no work is queued for a screen that is going away.
                if (brandReferralFragment.isAdded) {
                    val activity = brandReferralFragment.activity
                    if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
                        val handler = brandReferralFragment.primaryView
                        // Each post is skipped when its view is null; a posted runnable runs later
                        // from the view's queue rather than inside this call.
                        handler?.post(l0(brandReferralFragment, 5))
                        val handler2 = brandReferralFragment.secondaryView
                        handler2?.post(o2(brandReferralFragment, 5))
                    }
                }
            }

            3 -> {
                val owner = target as ResMenuCartActivity
                owner.refreshCart()
            }

            4 -> {
                val owner = target as h_2
                owner.h()
            }

            5 -> {
                val owner = target as AppPerfMetric
                // Any Throwable from serializing or sending the metric is caught and logged, so a
                // failed metric never escapes run.
                try {
                    val json = JumboHelper.toJson(owner)
                    // Stays false when the key is absent or reading it throws JSONException, so
                    // such metrics take the regular sendEvent path.
                    var booleanValue = false
                    try {
                        if (json.has("is_debug")) {
                            booleanValue = json.getBoolean("is_debug")
                        }
                    } catch (e: JSONException) {
                        Jumbo.logException(e)
                    }
                    if (booleanValue) {
                        var str: String? = null
                        try {
                            val stringBuilder = StringBuilder()
                            stringBuilder.append("app_performance_metrics")
                            stringBuilder.append("\n")
                            val iterator = json.keys()
                            while (iterator.hasNext()) {
                                val next = iterator.next()
                                val jSONObject = json.get(next).toString()
                                stringBuilder.append(next)
                                stringBuilder.append("=")
                                stringBuilder.append(jSONObject)
                                stringBuilder.append("\n")
                            }
                            str = stringBuilder.toString()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        if (!TextUtils.isEmpty(str)) {
                            Jumbo.ensureInitialized()
                            try {
                                val baseJson =
                                    JumboHelper.getBaseJson(Jumbo.appInterface)
                                val eventJson =
                                    JumboHelper.getEventJson(
                                        "app_performance_metrics",
                                        null,
                                        json
                                    )
                                if (json.has("ename")) {
                                    json.getString("ename")
                                } else if (json.has("event_name")) {
                                    json.getString("event_name")
                                } else if (json.has("action")) {
                                    json.getString("action")
                                }
                                val jumboInterface =
                                    Jumbo.appInterface
                                JumboHelper.buildPayload(
                                    baseJson, eventJson,
                                    (jumboInterface as com.application.zomato.app.JumboAppInterfaceImpl).getUserId()
                                ).payload.toString()
                            } catch (e: JSONException) {
                                Jumbo.logException(e)
                            }
                        }
                        // Debug metrics go through sendDebugEvent whatever happened in the block
                        // above, since that block catches and logs its own failures.
                        Jumbo.sendDebugEvent("app_performance_metrics", null, json)
                    } else {
                        Jumbo.sendEvent("app_performance_metrics", null, json)
                    }
                } catch (th: Throwable) {
                    Jumbo.logException(th)
                }
            }

            6 -> {
                val owner = target as ZTag
                owner.setVisibility(View.VISIBLE)
            }

            7 -> {
                val fragment = target as MenuFragment
                // A null viewModel makes the refresh a no-op even when the guard passes.
                if (fragment.isAdded) {
                    val activity2 = fragment.activity
                    if (activity2 != null && !activity2.isDestroyed && !activity2.isFinishing) {
                        val menuFragmentViewModel = fragment.viewModel
                        menuFragmentViewModel?.onRefreshRequested()
                    }
                }
            }

            8 -> {
                val menuStoriesFragment = target as MenuStoriesFragment
                // When a saved visibility is null, the view falls back to GONE. The content
                // container is always forced to VISIBLE.
                menuStoriesFragment.communicator?.getTopView()?.visibility =
                    menuStoriesFragment.topViewVisibility ?: View.GONE
                menuStoriesFragment.communicator?.getBottomView()?.visibility =
                    menuStoriesFragment.bottomViewVisibility ?: View.GONE
                menuStoriesFragment.communicator?.getOverlayView()?.visibility =
                    menuStoriesFragment.overlayViewVisibility ?: 8
                menuStoriesFragment.communicator?.getContentContainer()?.visibility = View.VISIBLE
                // Story mode is switched off only after all four visibilities are set, and
                // menuFragmentListener is told last; a null communicator or listener skips only
                // its own part.
                menuStoriesFragment.setStoryMode(false)
                menuStoriesFragment.menuFragmentListener?.onStoryModeChanged(false)
            }

            9 -> {
                val owner = target as ZBlurDialogFragment
                // Caps the list at 60% of device height, truncated to an int: with a 2000 px
                // device height max is 1200, so a list measured at 1500 px is set to 1200 and one
                // at 900 px is left alone.
                val max = (AtomicViewUtils.getDeviceHeight() * 0.6).toInt()
                if (owner.rv.getMeasuredHeight() > max) {
                    owner.rv.getLayoutParams().height = max
                    // Assigning the params back triggers a new layout pass; changing the height
                    // field alone does not.
                    owner.rv.setLayoutParams(owner.rv.getLayoutParams())
                }
            }

            10 -> {
                val detailedScratchCardActivity = target as DetailedScratchCardActivity
                val viewAnimatorHelper = AnimatorUtil.Companion
                val objectAnimator =
                    viewAnimatorHelper.scaleAnimator(detailedScratchCardActivity.binding.cardView, 350L, 1.1f)
                // The listener and interpolator are attached before start, so the listener
                // receives the animation's start callback as well as later ones.
                objectAnimator.addListener(CardScaleAnimatorListener(detailedScratchCardActivity))
                objectAnimator.setInterpolator(AccelerateDecelerateInterpolator())
                objectAnimator.start()
            }

            11 -> {
                val picContainerLayout = target as ImagePreviewFragment
                // A null context means the fragment is not attached, so the branch stops before
                // touching any sizes.
                val context = picContainerLayout.context ?: return
                // Width becomes the screen width, and height is the display height minus the close
                // icon's measured height, e.g. 2400 - 96 = 2304 px; an icon not yet measured
                // reports 0 and the pager takes the full height. requestLayout then applies both.
                picContainerLayout.viewPager.layoutParams?.width =
                    ChatUiViewHelper.getScreenWidth(context)
                picContainerLayout.viewPager.layoutParams?.height =
                    context.resources.displayMetrics.heightPixels - picContainerLayout.closeIcon.measuredHeight
                picContainerLayout.viewPager.requestLayout()
            }

            12 -> {
                val owner = target as CrystalFragmentV3
                // refreshData is called statically with the owner, and only under the same
                // added-and-alive guard as codes 2 and 7.
                if (owner.isAdded) {
                    val activity3 = owner.activity
                    if (activity3 != null && !activity3.isDestroyed && !activity3.isFinishing) {
                        CrystalFragmentV3.refreshData(owner)
                    }
                }
            }

            13 -> {
                val crystalTopFragmentV2 = target as CrystalTopFragmentV2
                // mapView, its directionsButton and overlayContainer must be non-null here; the !!
                // operators throw NullPointerException otherwise, before either fade starts.
                val viewAnimatorHelper2 = AnimatorUtil.Companion
                // The directions-button fade and the overlay fade below both run.
                viewAnimatorHelper2.fadeAnimator(
                    crystalTopFragmentV2.mapView?.directionsButton!!,
                    crystalTopFragmentV2.animationDuration, true
                ).start()
                viewAnimatorHelper2.fadeAnimator(crystalTopFragmentV2.overlayContainer!!, 450L, true).start()
                // t2 with code 18 is posted after animationDuration, the same length as the
                // directions-button fade, while the overlay fade uses a fixed 450 ms.
                crystalTopFragmentV2.handler.postDelayed(
                    t2(
                        crystalTopFragmentV2,
                        18
                    ), crystalTopFragmentV2.animationDuration
                )
            }

            14 -> {
                val owner = target as HCGameDemoRepo
                owner.runNextStep()
            }

            15 -> {
                val owner = target as ConfirmLocationRepo
                owner.clearPendingState()
                owner.reloadLocation()
            }

            16 -> {
                val owner = target as LocationSearchActivity
                // Nothing happens once the activity is finishing or destroyed, so no delayed step
                // is scheduled on a dead screen.
                if (!owner.isFinishing && !owner.isDestroyed) {
                    // If the overlay is visible, it is dismissed through the back handling
                    // before the delayed search step is scheduled.
                    if (owner.binding.overlayView.getVisibility() == View.VISIBLE) {
                        owner.onBackPressed()
                    }
                    // The search step runs 500 ms later from the binding root's queue; the
                    // activity is passed as both constructor arguments of LocationSearchRunnable.
                    ViewUtils.getBindingRoot(owner.binding).postDelayed(
                        LocationSearchRunnable(
                            owner,
                            owner
                        ), 500L
                    )
                }
            }

            17 -> {
                val owner = target as ReviewActivity
                owner.refreshView()
            }

            18 -> {
                val owner = target as BaseVideoVM
                owner.updateProgress()
            }

            else -> {
                // Reached for any code outside 0..18; the owner must be an a_2, or the cast throws
                // ClassCastException.
                val owner = target as a_2
                System.currentTimeMillis()
                com.google.android.play.core.appupdate.d_2.e?.log(null)
                val comms = owner.a
                // When a is null no token is requested and only the two log calls run.
                if (comms != null) {
                    val listener = b()
                    var token: MqttToken? = null
                    try {
                        // Any exception from i.a(listener) is handed to comms.e and leaves token
                        // null, so execution falls through to the second log call.
                        token = comms.i.a(listener)
                    } catch (e: MqttException) {
                        comms.e(e)
                    } catch (e: Exception) {
                        comms.e(e)
                    }
                    // A non-null token returns early and skips the final log call.
                    if (token != null) {
                        return
                    }
                }
                com.google.android.play.core.appupdate.d_2.e?.log(null)
            }
        }
    }
}
