/*
 * Bundles twenty unrelated deferred actions into one Runnable. The constructor stores a selector
 * in a and a target object in b. run switches on a, casts b to the type that branch expects, and
 * performs a single action on it. Branches share no state, and each touches only its own target.
 * Callers must pair each selector with a target of the matching type, because a mismatch surfaces
 * as a ClassCastException only when run executes, not at construction.
 */
package androidx.camera.video

import android.animation.AnimatorSet
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View

import androidx.camera.core.impl.y

import com.application.zomato.R
import com.application.zomato.login.LoginTracker
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.phoneverification.helper.OtpLoginTracker
import com.application.zomato.phoneverification.view.DispatchingClickListener
import com.application.zomato.phoneverification.view.OTPVerificationActivity
import com.appsflyer.internal.AFa1eSDK
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig
import com.google.android.gms.auth.api.credentials.HintRequest
import com.library.zomato.jumbo2.tables.OTPLoginMetrics
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuStoriesFragment
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.LoadState
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.library.locations.address.v2.repo.SaveAddressRepo
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.RestaurantAdapterInteractionImpl
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardIntroAnimView
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerType3Payload

import kotlin.jvm.functions.Function0

// Runs one of several posted actions, picked by [a], on the target object [b].
class s(obj: Any, selector: Int) : Runnable {

    /**
     * Selector read only by run. Values 1 to 19 pick a named branch, and any other value,
     * including 0 or negatives, falls through to the scratch-card branch.
     */
    @JvmField
    val a: Int = selector

    /**
     * Target of the action, kept untyped so one class can carry every branch's receiver; each
     * branch casts it unchecked.
     */
    @JvmField
    val b: Any = obj

    /**
     * Every branch returns right after its single action, so exactly one action runs per call, and
     * calling run again repeats it.
     */
    override fun run() {
        when (a) {
            1 -> {
                val client = b as androidx.room.m
                client.b.c(client.e)
                return
            }
            2 -> {
                androidx.work.impl.background.systemalarm.d_2.c(b as androidx.work.impl.background.systemalarm.d_2)
                return
            }
            3 -> {
                // The hint picker is attempted only when the activity enables email hints;
                // otherwise this selector does nothing.
                val activity = (b as ZomatoActivity.EmailHintHandler).activity
                if (activity.isEmailHintEnabled) {
                    try {
                        LoginTracker.trackEvent("EmailPopOpened", "login_page")
                        val builder = HintRequest.Builder()
                        val builder1 = CredentialPickerConfig.Builder()
                        builder1.a = true
                        builder.d = builder1.build()
                        builder.a = true
                        builder.c = arrayOf("https://accounts.google.com")
                        val request = builder.build()
                        activity.startIntentSenderForResult(
                            Auth.CredentialsApi.getHintPickerIntent(activity.googleApiClient, request).intentSender,
                            23, null, 0, 0, 0
                        )
                    } catch (e: Exception) {
                        // Any failure to build or launch the hint picker degrades to opening the
                        // keyboard on the email field, so the user can still type an address.
                        activity.showKeyboardFor(activity.binding.emailInputField.editText)
                    }
                }
                return
            }
            4 -> {
                val activity = b as OTPVerificationActivity
                // A toolbar title passed in the launching intent wins; without it the default OTP
                // verification string is used.
                val stringExtra = activity.intent.getStringExtra("PHONE_VERIFICATION_TOOLBAR_TEXT")
                activity.setupToolbar(
                    stringExtra ?: ResourceUtils.getString(R.string.otp_verification),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        Html.fromHtml("<b>" + ResourceUtils.getString(R.string.skip) + "</b>", Html.FROM_HTML_MODE_LEGACY)
                    else
                        Html.fromHtml("<b>" + ResourceUtils.getString(R.string.skip) + "</b>"),
                    ResourceUtils.getColor(R.color.sushi_color_black),
                    DispatchingClickListener(activity, 0)
                )
                // The skip impression is logged every time this branch runs, right after the
                // toolbar with the skip action is shown.
                OtpLoginTracker.trackEvent(OTPLoginMetrics.EventName.EVENT_OTP_SKIP_IMPRESSION, null, null, null, null)
                return
            }
            5 -> {
                AFa1eSDK.a(b as AFa1eSDK)
                return
            }
            6 -> {
                val callback = b as com.google.android.exoplayer2.mediacodec.g_2
                // The countdown and flag are read and changed under the lock held in a, so
                // concurrent decrements cannot interleave.
                synchronized(callback.a) {
                    // Once l is set, further runs leave the counter untouched.
                    if (!callback.l) {
                        callback.k -= 1L
                        val remaining = callback.k
                        // Worked case: k at 1 becomes 0 and a() is called; k at 0 becomes -1 and b
                        // receives an IllegalStateException; k at 3 becomes 2 and nothing else
                        // happens.
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                callback.b(IllegalStateException())
                            } else {
                                callback.a()
                            }
                        }
                    }
                }
                return
            }
            7 -> {
                val target = b as com.google.ar.sceneform.rendering.q
                val view = target.d
                // ViewGroup.addView throws if the child already has a parent, so the view is added
                // only when detached and while a is attached to a window.
                if (view.parent == null && target.a.isAttachedToWindow) {
                    val layoutParams = target.c
                    target.b.addView(view, layoutParams)
                }
                return
            }
            8 -> {
                (b as HomeListFragment).playPendingSnippetAnimations()
                return
            }
            9 -> {
                val viewModel = b as MenuFragmentViewModelImpl
                // Without a curator model the menu is not reloaded and the flag stays unchanged.
                if (viewModel.initModel.curatorModel != null) {
                    viewModel.reloadMenu("curation_source_filter_update")
                    // LiveData.setValue must be called on the main thread, so this runnable has to
                    // run there.
                    viewModel.curationFilterAppliedLD.value = true
                }
                return
            }
            10 -> {
                // Plays the timer snippet animation once the snippet lies fully between the list top and the bottom container.
                val fragment = b as BaseCartFragment
                val activity = fragment.getHostActivity()
                // A missing, finishing or destroyed host activity stops the branch before any cart
                // data is read.
                if (activity != null && (if (!activity.isFinishing and !activity.isDestroyed) activity else null) != null) {
                    val id = fragment.getCartViewModel()?.updateCartLiveData?.value?.cartData?.savingsData?.timedOfferData?.id
                    if (id != null) {
                        val timedOfferHelper = fragment.getCartViewModel()?.sharedRepo?.timedOfferHelper
                        // Animation needs both a timed offer id in the current cart data and a
                        // matching entry in the helper's map, plus the view model's animation
                        // switch.
                        val hasTimedOffer = timedOfferHelper != null && timedOfferHelper.timedOfferDataMap[id] != null
                        if (hasTimedOffer && fragment.getCartViewModel()?.isTimerAnimationEnabled == true) {
                            // Only the first timer snippet in the adapter is considered; a missing
                            // one yields null and the branch ends.
                            val position = fragment.getRvAdapter().items
                                .indexOfFirst { it is TimerSnippetDataType3 }
                                .takeIf { it >= 0 }
                            if (position != null) {
                                val layoutManager = fragment.getCartRecyclerView().layoutManager
                                if (layoutManager != null) {
                                    // A position scrolled off screen has no view, so nothing
                                    // animates.
                                    val view = layoutManager.findViewByPosition(position)
                                    if (view != null) {
                                        val viewLocation = IntArray(2)
                                        view.getLocationInWindow(viewLocation)
                                        val listLocation = IntArray(2)
                                        fragment.getCartRecyclerView().getLocationInWindow(listLocation)
                                        val viewTop = viewLocation[1]
                                        var isFullyVisible = false
                                        if (viewTop >= listLocation[1]) {
                                            val viewBottom = view.height + viewTop
                                            val listTop = listLocation[1]
                                            // Worked case: list top 100, height 800, bottom
                                            // container 120 gives a limit of 780; a snippet at 300
                                            // with height 200 ends at 500 and animates, while one
                                            // at 650 ends at 850 and does not.
                                            if (viewBottom <= fragment.getCartRecyclerView().height + listTop - fragment.getBottomContainer().height) {
                                                isFullyVisible = true
                                            }
                                        }
                                        if (isFullyVisible) {
                                            // Passing a payload lets the adapter rebind only the
                                            // animation state instead of rebinding the whole item.
                                            fragment.getRvAdapter().notifyItemChanged(position, TimerType3Payload.Animate(true))
                                            return
                                        }
                                    }
                                    return
                                }
                            }
                            return
                        }
                    }
                }
                return
            }
            11 -> {
                val fragment = b as MenuFragment
                // When the view model is null no load happens, yet the flag below is still set.
                fragment.viewModel?.loadMenu(forceFetch = true)
                fragment.hasReloadedMenu = true
                return
            }
            12 -> {
                val fragment = b as MenuStoriesFragment
                // The flag makes the hint slide down only once, however many times this runs.
                if (!fragment.isHintHidden) {
                    // The hint drops by 100 pixels over 300 ms, and when it finishes a y built
                    // with selector 8 runs on the fragment.
                    fragment.hintView?.animate()?.translationYBy(100.0f)?.setDuration(300L)?.withEndAction(y(fragment, 8))
                    fragment.isHintHidden = true
                }
                return
            }
            13 -> {
                (b as AnimatorSet).start()
                return
            }
            14 -> {
                val fragment = b as DiningSearchV14Fragment
                val data = fragment.searchBarData
                val actionItemData = data?.actionItemData
                // Tracking data comes from the search bar's tracking list; with no search bar
                // data, both the action item and the tracking list passed on are null.
                val trackingData: BaseTrackingData? = BaseTrackingData.fromTrackingDataList(fragment.searchBarData?.trackingDataList)
                fragment.onSearchBarClicked(
                    actionItemData,
                    trackingData?.trackingDataList,
                    null,
                    fragment.viewModel.enableAutoCompleteFlag
                )
                return
            }
            15 -> {
                (b as View).visibility = View.VISIBLE
                return
            }
            16 -> {
                (b as SaveAddressRepo).loadStateLD.value = LoadState.LOADED
                return
            }
            17 -> {
                val interaction = b as RestaurantAdapterInteractionImpl
                val metaDataHolder = interaction.getRepository()?.metaDataHolder
                // Photo upload opens only when both repository metadata and a sheet listener
                // exist; otherwise nothing happens.
                if (metaDataHolder != null) {
                    val listener = interaction.getSheetListener()
                    if (listener != null) {
                        val bundle = Bundle()
                        bundle.putInt("res_id", metaDataHolder.resId)
                        bundle.putString("res_name", metaDataHolder.resName)
                        // The bundle carries the restaurant id, restaurant name and PHOTO_UPLOAD
                        // source under the keys the listener reads.
                        bundle.putSerializable("source", SelectMediaSource.PHOTO_UPLOAD)
                        listener.openPhotoUpload(bundle)
                    }
                }
                return
            }
            18 -> {
                (b as Function0<*>).invoke()
                return
            }
            19 -> {
                CrystalVideoSnippetType1.playPendingVideo(b as CrystalVideoSnippetType1)
                return
            }
            else -> {
                (b as ScratchCardIntroAnimView).listener?.onIntroAnimationEnd()
                // Selectors outside 1 to 19 end up here, telling the scratch card's listener, if
                // one is set, that its intro animation ended.
                return
            }
        }
    }
}
