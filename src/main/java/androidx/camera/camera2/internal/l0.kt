/*
 * Dispatches one posted Runnable to one of twenty-four small tasks. The integer given with the
 * receiver picks a branch of the when. That branch casts the receiver to the type it expects and
 * acts on it, so a receiver of another type throws ClassCastException when the task runs. Any
 * opcode outside 0 to 22 falls to the else branch, which treats the receiver as a FrameLayout. No
 * state is kept between runs beyond the two constructor values.
 */
package androidx.camera.camera2.internal

import android.app.AlertDialog
import android.os.RemoteException
import android.util.Log
import android.view.Surface
import android.view.View
import android.widget.FrameLayout
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.impl.y
import androidx.core.util.Preconditions
import androidx.fragment.app.Fragment
import androidx.room.m
import androidx.work.impl.background.systemalarm.d_2
import com.application.zomato.R
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.newRestaurant.widgets.floating.ZFloatingBarContentLayout
import com.google.android.exoplayer2.source.c0
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.messaging.FirebaseMessaging
import com.library.zomato.ordering.smartmenu.SmartMenuARViewHelper
import com.zomato.android.zcommons.legacyViews.IconFontTextViewWithCountBadgeVH
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.android.zmediakit.utils.MediaToastUtils
import com.zomato.android.zmediakit.video.view.ZomatoVideoPlayerView
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.chatsdk.chatuikit.snippets.BaseMessageInputSnippet
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM

// Runs one of several posted tasks on [receiver], chosen by [opcode].
class l0(val receiver: Any?, val opcode: Int) : Runnable {
    override fun run() {
        when (opcode) {
            0 -> {
                val receiver = this.receiver as Camera2CameraImpl.e_2.b_2
                // Acts only while b is false. checkState throws IllegalStateException unless the
                // outer camera's e is REOPENING, so this task must only run during a reopen. The
                // result of c() then picks F(true) or G(true).
                if (!receiver.b) {
                    Preconditions.checkState(receiver.`this$1`.`this$0`.e == Camera2CameraImpl.InternalState.REOPENING, null)
                    if (receiver.`this$1`.c()) {
                        receiver.`this$1`.`this$0`.F(true)
                    } else {
                        receiver.`this$1`.`this$0`.G(true)
                    }
                }
            }
            1 -> {
                val receiver = this.receiver as ImageCapture.OnImageCapturedCallback
                // Reports cancellation to the capture callback as an ImageCaptureException with
                // error code 0 and no cause.
                receiver.onError(ImageCaptureException(0, "Request is canceled", null))
            }
            2 -> (this.receiver as Surface).release()
            3 -> {
                val receiver = this.receiver as m
                // A RemoteException from z3 is caught and logged as a warning. Then d keeps its
                // old value, tracker.a is never called, and the exception does not reach the
                // posting thread.
                try {
                    val service = receiver.f
                    // With no service in f, the whole branch does nothing.
                    if (service != null) {
                        receiver.d = service.z3(receiver.g, receiver.a)
                        val tracker = receiver.b
                        tracker.a(receiver.e)
                    }
                } catch (e: RemoteException) {
                    // registration failures are logged
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e)
                }
            }
            4 -> d_2.c(this.receiver as d_2)
            5 -> {
                val receiver = this.receiver as BrandReferralFragment
                val view = receiver.contentView
                if (view != null) {
                    // Top padding is sushi_spacing_loose. Bottom padding is the header height plus
                    // sushi_spacing_macro, and a missing header counts as 0. For example, a 120 px
                    // header and a 4 px macro spacing give 124 px at the bottom.
                    view.setPadding(0, ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose), 0, (receiver.headerView?.height ?: 0) + ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro))
                }
            }
            6 -> {
                val receiver = this.receiver as ZFloatingBarContentLayout
                // fails if the listener was never set
                receiver.floatingListener
            }
            7 -> (this.receiver as c0).F = true
            8 -> {
                val receiver = this.receiver as FirebaseMessaging
                val autoInit = receiver.g
                // a() runs first under the lock of the auto-init object. Then c is used if set,
                // else the fallback from this$0.a.i().
                val enabled = synchronized(autoInit) {
                    autoInit.a()
                    autoInit.c ?: autoInit.`this$0`.a.i()
                }
                // i() on the messaging object runs only when that result is true, and it runs
                // after the lock is released.
                if (enabled) {
                    receiver.i()
                }
            }
            9 -> {
                val receiver = this.receiver as View
                // For example, a 2000 px screen gives 1200, and toInt truncates any fraction.
                val n = (ViewUtils.getScreenHeight() * 0.6).toInt()
                // The parent must carry a BottomSheetBehavior, or from() throws. The peek height
                // is set without animation, and the view is given the same height so the peeked
                // sheet shows all of it.
                BottomSheetBehavior.from(receiver.parent as View).setPeekHeight(n, false)
                ViewUtils.setViewHeight(receiver, n)
            }
            10 -> (this.receiver as SmartMenuARViewHelper).arScene.g()
            11 -> {
                val receiver = this.receiver as IconFontTextViewWithCountBadgeVH
                // The badge is GONE, so it also stops taking layout space.
                receiver.countBadge.setVisibility(View.GONE)
            }
            12 -> {
                val receiver = this.receiver as DetailedScratchCardActivity
                val slideAnimation = receiver.slideAnimation
                // Starts only if an animation has been created; a missing animatedView in the
                // binding is also skipped.
                if (slideAnimation != null) {
                    receiver.binding.animatedView?.startAnimation(slideAnimation)
                }
            }
            13 -> {
                val receiver = this.receiver as DetailedScratchCardActivityV2
                val slideAnimation = receiver.slideAnimation
                // Same steps as the previous branch, for the V2 activity.
                if (slideAnimation != null) {
                    receiver.binding.animatedView?.startAnimation(slideAnimation)
                }
            }
            14 -> {
                val receiver = this.receiver as AlertDialog
                // Dismisses only a dialog that is still showing.
                if (receiver.isShowing()) {
                    receiver.dismiss()
                }
            }
            15 -> {
                val receiver = this.receiver as ZomatoVideoPlayerView
                // 8 is the value of View.GONE, so the overlay is hidden and gives up its layout
                // space.
                if (receiver.viewModel.shouldHideOverlay()) {
                    receiver.overlayView?.let { MediaToastUtils.setVisibility(it, 8) }
                }
            }
            16 -> {
                val receiver = this.receiver as GenericCartFragment
                // Padding is applied only when the fragment is added, its activity is neither
                // finishing nor destroyed, and the binding and container both exist.
                val fragment: Fragment? = if (receiver.isAdded) {
                    receiver
                } else {
                    null
                }
                if (fragment != null) {
                    val activity = fragment.activity
                    if (activity != null && (if (!activity.isFinishing and !activity.isDestroyed) activity else null) != null) {
                        val b0 = receiver.binding
                        if (b0 != null) {
                            val container = b0.container
                            if (container != null) {
                                // Bottom padding is extraTop plus footer height plus extraBottom,
                                // with a missing footer counting as 0. For example, 10 + 56 + 8
                                // gives 74. The other three sides take sidePadding.
                                val z = receiver.extraTop + ((b0.footer?.height ?: 0) + receiver.extraBottom)
                                val i = receiver.sidePadding
                                container.setPadding(i, i, i, z)
                            }
                        }
                    }
                }
            }
            17 -> {
                val receiver = this.receiver as BaseMessageInputSnippet
                receiver.isSendInProgress = false
            }
            18 -> {
                val receiver = this.receiver as Function0<*>
                // Runs any no-argument lambda and discards its result.
                receiver.invoke()
            }
            19 -> (this.receiver as ConfirmLocationRepo).loadState.setValue(LoadState.FAILED)
            20 -> {
                val receiver = this.receiver as LocationSearchActivity
                // Back is handled first. Then y(receiver, 12) is posted on the binding's root view
                // to run 500 ms later.
                receiver.onBackPressed()
                val binding = receiver.binding
                ViewUtils.getBindingRoot(binding).postDelayed(y(receiver, 12), 500L)
            }
            21 -> {
                val receiver = this.receiver as CrystalVideoSnippetType1
                // Hides the snippet's controls, passing false for both arguments.
                receiver.setControlsVisibility(false, false)
            }
            22 -> {
                val receiver = this.receiver as VideoAllControlsType1VM
                // Acts only with autoHideControls on. Controls are disabled, any pending auto-hide
                // is cancelled, and the fade helper, if present, drops alpha to 0.
                if (receiver.autoHideControls) {
                    receiver.setControlsEnabled(false)
                    receiver.cancelAutoHide()
                    receiver.getFadeHelper()?.updateAlpha(0.0f)
                }
            }
            else -> {
                val receiver = this.receiver as FrameLayout
                // Covers every opcode not handled above. It sets padding from dimen_16, with null
                // and 12 passed as the remaining arguments.
                AtomicViewUtils.setViewPadding(receiver, ResourceUtils.getDimension(R.dimen.dimen_16), null, 12)
            }
        }
    }
}
