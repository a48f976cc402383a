/*
 * Dispatches deferred work by an integer kind. Each branch casts the single target to the type it
 * expects and runs one UI, navigation, cart, locale or payment step on it, so the caller must pair
 * each kind with a matching target or the cast throws ClassCastException. Kinds 0 to 14 have their
 * own branches, and every other value falls to the gift-cart branch. Nothing is kept between runs;
 * the object only carries target and kind until run() is called.
 */
package com.application.zomato.qrScanner.view

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.routers.DeepLinkRouter
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.StickyHeaderOverlay
import com.google.android.exoplayer2.ui.r
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.db.SavedCartEntity
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.android.locationkit.fetcher.gps.DeviceLocationFetcher
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.gamification.handcricket.lobby.HCLobbyAnimatorListener
import com.zomato.gamification.handcricket.lobby.HCLobbyFragment
import com.zomato.library.paymentskit.PaymentsFunctionsImpl
import com.zomato.library.paymentskit.models.PaymentsInitData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.overflowindicator.AnimatedDotDashPagerIndicator
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetType32
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCartFragment
import kotlin.jvm.functions.Function0
import payments.zomato.paymentkit.common.NoCvvFlowUtils
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsContextUtils
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions
import payments.zomato.paymentkit.wallets.activity.WalletActivity

/**
 * Runs one of several deferred actions on [target], chosen by [kind].
 */
class QrActionRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (this.kind) {
            0 -> {
                // Kind 0 focuses the first code field. When no field is returned, nothing is
                // focused or scheduled.
                val activity = this.target as QrCaptureActivity
                val view = ListUtils2.getItemOrNull(0, activity.inputFields) as ZTextInputField?
                if (view != null) {
                    view.requestFocus()
                    // The follow-up task built from the activity runs 150 ms later on the field's
                    // message queue, and only when a first field exists.
                    view.postDelayed(androidx.activity.b_2(activity, 3), 150L)
                }
            }
            1 -> {
                val router = this.target as DeepLinkRouter
                // Kind 1 sets up payments for the delivery flow, keyed by the user id as a string.
                // It then opens the wallet screen and closes the router.
                val paymentsFunctions: PaymentsFunctions = PaymentsFunctionsImpl(
                    router,
                    PaymentsInitData("DELIVERY", "" + ZUtil.getUserId()),
                    false
                )
                // The city id falls back to -1 when no current city is known; for example, city 5
                // gives 5 and no city gives -1.
                val cityId = if (LocationUtils.getCurrentCity() != null) LocationUtils.getCurrentCity()!!.id else -1
                // initialize() runs before the activity lookup, so payments are already set up
                // even if the lookup below throws.
                paymentsFunctions.initialize()
                // With no activity from the router this throws, and the wallet screen is never
                // started.
                val activity: Activity = PaymentsContextUtils.getActivity(router)
                    ?: throw RuntimeException("[CRASH] Activity context not provided")
                val intent = Intent(activity, WalletActivity::class.java)
                intent.putExtra("city_id", cityId)
                router.startActivity(intent)
                // hasRedirected is set before finish(), so the redirect is already marked when the
                // router finishes.
                router.hasRedirected = true
                router.finish()
            }
            // Kind 2 applies the target locale list app-wide through AppCompat.
            2 -> AppCompatDelegate.setApplicationLocales(this.target as LocaleListCompat)
            3 -> StickyHeaderOverlay.refreshOverlay(this.target as StickyHeaderOverlay)
            4 -> (this.target as r).k()
            5 -> {
                val contentContainer = this.target as View
                // Kind 5 sets both the sheet's peek height and the content height to 80% of the
                // screen height; on a 2000 px screen that is 1600. The Int conversion drops any
                // fraction.
                val snackBarHeight = (ViewUtils.getScreenHeight() * 0.8).toInt()
                // The target's parent must carry a BottomSheetBehavior, or from() throws.
                val behavior = BottomSheetBehavior.from(
                    contentContainer.parent as View
                )
                // Passing false applies the new peek height without animation.
                behavior.setPeekHeight(
                    snackBarHeight,
                    false
                )
                ViewUtils.setViewHeight(
                    contentContainer,
                    snackBarHeight
                )
            }
            // Kind 6 refreshes the cart only when the fragment returns a view model; otherwise the
            // call is skipped.
            6 -> (this.target as BaseCartFragment).getCartViewModel()?.refreshCart(false, 0)
            7 -> {
                val fragment = this.target as BaseMenuCustomizationFragment
                // Kind 7 acts only while the fragment is added and its activity is neither
                // finishing nor destroyed, so a run after teardown does nothing.
                val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        val height = fragment.getContentContainer().height
                        val maxHeightRatio = fragment.getMaxHeightRatio()
                        // For example, a ratio of 0.9 on a 2000 px screen gives a maxHeight of
                        // 1800. A 2100 px container is capped to 1800 and the list gets the height
                        // derived from 1800, while a 1500 px container keeps 1500.
                        val maxHeight = (ViewUtils.getScreenHeight() * maxHeightRatio).toInt()
                        // Cap the container at the allowed share of the screen height.
                        if (height > maxHeight) {
                            fragment.setContainerHeight(maxHeight)
                            ViewUtils.setViewHeight(fragment.getRecyclerView(), fragment.getRecyclerViewHeight(maxHeight))
                            ViewUtils.setViewHeight(fragment.getContentContainer(), maxHeight)
                        } else {
                            ViewUtils.setViewHeight(fragment.getContentContainer(), height)
                            fragment.setContainerHeight(height)
                        }
                    }
                }
            }
            8 -> {
                val entity = this.target as SavedCartEntity
                // Kind 8 passes the saved cart's id to onSavedCartChanged when the static value
                // read here is non-null; otherwise nothing happens.
                val listener = androidx.compose.foundation.text.n.i
                listener?.onSavedCartChanged(entity.cartId)
            }
            // Kind 9 asks the target fetcher for its latest location.
            9 -> DeviceLocationFetcher.fetchLatestLocation(this.target as DeviceLocationFetcher)
            // Kind 10 invokes the target function and discards its result.
            10 -> (this.target as Function0<*>).invoke()
            11 -> {
                val fragment = this.target as HCLobbyFragment
                // Kind 11 uses the same added and alive checks as kind 7, then fades out the lobby
                // container with a listener built from the fragment. A null container skips the
                // fade.
                val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        val layout = fragment.lobbyContainer
                        if (layout != null) {
                            val animator: Animator = AnimatorUtil.fadeAnimator(layout, isHide = true)
                            animator.addListener(HCLobbyAnimatorListener(fragment))
                            animator.start()
                        }
                    }
                }
            }
            12 -> {
                // Kind 12 accepts a null target, and the safe call then skips the scroll.
                val scrollView = this.target as ScrollView?
                scrollView?.fullScroll(130)
            }
            13 -> {
                val indicator = this.target as AnimatedDotDashPagerIndicator
                val dimension = indicator.resources.getDimension(R.dimen.sushi_corner_radius_large)
                // Integer division comes first: a 24 px indicator gets a 12 px radius, while a
                // height of 0 or 1 gives 0 and falls back to the dimension resource.
                val halfHeight: Float = (indicator.height / 2).toFloat()
                // A positive half height rounds the ends fully; otherwise use the default corner radius.
                AtomicViewUtils.setRoundedBackground(
                    if (halfHeight > 0.0f) halfHeight else dimension,
                    indicator.bgColor,
                    indicator
                )
            }
            // Kind 14 lets the snippet adjust its own layout.
            14 -> V2ImageTextSnippetType32.adjustLayout(this.target as V2ImageTextSnippetType32)
            else -> {
                // Every kind not listed above lands here and needs a GiftCartFragment target.
                // childFragmentManager throws if the fragment has no host yet.
                val fragment: Fragment = this.target as GiftCartFragment
                val childFragmentManager = fragment.childFragmentManager
                // The no-CVV flow is attached into the no_cvv_flow_container view through the
                // fragment's child manager.
                NoCvvFlowUtils.attachNoCvvFlow(fragment, childFragmentManager, R.id.no_cvv_flow_container)
            }
        }
    }
}
