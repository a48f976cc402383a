/*
 * Sends clicks from many unrelated views through one listener class, so a single class can serve
 * all of them. Each instance pairs a target object with an integer kind. onClick picks a branch by
 * that kind, casts the target to the type the branch expects, and calls into that target's
 * interaction, view model or own methods. Kind 0 carries the restaurant page action-bar logic:
 * bookmark animation, click tracking, bookmark toggling and dispatch by button type. Every other
 * kind is a short hand-off. The caller must pair each kind with the matching target type, or the
 * cast fails with a ClassCastException on the first click.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.text.selection.c_2
import com.application.zomato.R
import com.application.zomato.app.CommonLib
import com.library.zomato.commonskit.sharedpref.ZBasePreferencesManager
import com.zomato.commons.helpers.NumberUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.restaurantkit.newRestaurant.v14respage.models.BookmarkUserActionButtonData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.UserActionButton
import com.zomato.restaurantkit.newRestaurant.v14respage.vm.BookmarkAnimationListener
import com.zomato.restaurantkit.newRestaurant.v14respage.vm.ResUserActionButtonVM
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType12VH
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.android.animations.ScaleAnimator
import com.zomato.ui.android.tour.SpotlightView
import com.zomato.ui.android.tour.models.NextTouch
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.lib.atom.ZTvSwitch
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ZImageTextSnippetType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ZImageTextSnippetType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextType6ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextType23View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type57.V2ImageTextType57ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.V2ImageTextSnippetType70View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type82.ZV2ImageTextSnippetType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type1.V3ImageTextType1ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetType42
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.ZV3ImageTextSnippetType60
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4Snippet
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel.ResCardV2Type15CarouselVH
import com.zomato.ui.lib.organisms.snippets.savings.type1.SavingSnippetType1View
import com.zomato.ui.lib.organisms.snippets.textbutton.type3.TextButtonType3ViewHolder
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ExpandableTextType6ViewHolder
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoAllControlsView1
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType30
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TitleVH
import com.zomato.zdatakit.restaurantModals.BottomSheetType
import okhttp3.FormBody
import org.json.JSONObject
import payments.zomato.paymentkit.common.GlobalConfig
import payments.zomato.paymentkit.nativeotp.repository.ResendOtpCallback
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentszomato.utils.FormBodyUtils
import payments.zomato.paymentkit.tokenisation.CardTokenisationFragment

/**
 * Shared click listener; [actionKind] selects how the click is handled for [target].
 */
class SwitchingClickListener(
    @JvmField val target: Any,
    @JvmField val actionKind: Int
) : View.OnClickListener {
    /**
     * The click view v is used only by kind 0, to find its icon and animation views, and by kind
     * 15, for haptic feedback; every other branch reads everything it needs from target.
     */
    override fun onClick(v: View) {
        when (actionKind) {
            0 -> {
                // A button whose data has isEnabled equal to 0 ignores the click entirely. A null
                // isEnabled, or null data, counts as enabled and goes on.
                val holder = target as ResUserActionButtonVM
                holder.userActionButton?.let {
                    if (it.data?.isEnabled == 0) {
                        return
                    }
                    // Either view may be missing from the clicked layout. A missing icon skips the
                    // bookmark animation, and a missing animation view falls back to the scale
                    // pulse.
                    val icon = v.findViewById<ZIconFontTextView>(R.id.icon)
                    val animationView =
                        v.findViewById<ZLottieAnimationView>(R.id.lottieAnimationView)
                    // This animation block runs before the bookmark state is toggled further down,
                    // so bookmarked here still holds the state from before this click.
                    holder.userActionButton?.let { userActionButton ->
                        userActionButton.type?.let { type ->
                            if (type == UserActionButton.TYPE_BOOKMARK) {
                                icon?.let {
                                    it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                                    val config = ZBasePreferencesManager.getBookmarkLottieData()
                                    val animationData = config?.animationData
                                    // The scale pulse is used when the click removes a bookmark,
                                    // when no Lottie view exists, or when the stored animation
                                    // data has no URL. Only a click that adds a bookmark with a
                                    // usable URL plays the Lottie animation.
                                    if ((userActionButton.data as? BookmarkUserActionButtonData)?.bookmarked == true || animationView == null || animationData?.url.isNullOrEmpty()) {
                                        ScaleAnimator.getInstance().animate(it)
                                        animationView?.visibility = View.INVISIBLE
                                    } else {
                                        animationView.visibility = View.VISIBLE
                                        // The default bookmark animation is bundled with the app
                                        if("https://assets.example/data/file_assets/bookmark.json" == animationData?.url){
                                            animationView.setAnimation(R.raw.bookmark)
                                        }else if(animationData?.url != null){
                                            animationView.setAnimationFromUrl(animationData.url!!)
                                        }
                                        // The listener is attached before playback starts, so it
                                        // receives the start and end of this run together with the
                                        // icon it was given.
                                        animationView?.addAnimatorListener(BookmarkAnimationListener(it, animationView))
                                        animationView?.playAnimation()

                                    }
                                }
                            }
                        }

                    }

                    // When the button data has a clickAction and the listener exists, the click is
                    // tracked, forwarded with the button type, and onClick returns. The per-type
                    // handling below then never runs. When there is a clickAction but no listener,
                    // the click is still tracked and the type dispatch below handles it.
                    holder.userActionButton?.let { userActionButton ->
                        userActionButton.data?.clickAction?.let { clickAction ->
                                 c_2.g?.getClickTracker()?.let { tracker ->
                                    tracker.trackClick(holder.userActionButton?.data)
                                }
                                holder.listener?.let { listener ->
                                    listener.onUserActionButtonClicked(clickAction, holder.userActionButton?.type)
                                    return
                                }
                        }
                    }
                    // The type checks run in order. Only the first one that matches acts, and a
                    // null type matches none of them.
                    if (holder.userActionButton?.type == UserActionButton.TYPE_BOOKMARK) {
                        val userActionButtonData = holder.userActionButton?.data as? BookmarkUserActionButtonData
                        // Only set when the bookmark was added in this click
                        var bookmarkClickAction: ActionItemData? = null
                        // The toggle only happens for a logged-in user. Logged-out users skip it,
                        // but onBookmarkToggled is still called with the unchanged bookmarked
                        // value.
                        userActionButtonData?.let { userActionButtonData ->
                            if (CommonLib.isUserLoggedIn()) {
                                // The true branch treats the toggle result as "now bookmarked". It
                                // raises the badge by one and records this button's clickAction,
                                // so only an add passes a non-null action to onBookmarkToggled. A
                                // count of 12 gives the formatted badge for 13.
                                if (holder.toggleBookmark()) {
                                    // Badge, title and bookmarked are only updated when count is
                                    // non-null. With a null count, the toggle still happens but
                                    // the local fields keep their old values.
                                    userActionButtonData.count?.let { count ->
                                        bookmarkClickAction = userActionButtonData.clickAction
                                        userActionButtonData.badge = NumberUtils.getFormattedCount(count.toInt() + 1)
                                        // The new TextData keeps the existing title text, color
                                        // and font. The string resource is used only when there is
                                        // no title text.
                                        val text = userActionButtonData.title?.text ?: ResourceUtils.getString(R.string.bookmarked_restaurant_page)
                                        userActionButtonData.title = TextData(
                                            text,
                                            userActionButtonData.title?.color,
                                            userActionButtonData.title?.font ?: null
                                        )
                                        userActionButtonData.bookmarked = true
                                    }
                                } else {
                                    userActionButtonData.count?.let { count ->
                                        val text = userActionButtonData.title?.text ?: ResourceUtils.getString(R.string.bookmark_restaurant_page)
                                        // Removing a bookmark lowers the badge by one, so a count
                                        // of 12 shows the formatted 11. Count itself is not
                                        // changed here; only the badge string is.
                                        userActionButtonData.badge = NumberUtils.getFormattedCount(count.toInt() - 1)
                                        userActionButtonData.title = TextData(
                                            text,
                                            userActionButtonData.title?.color,
                                            userActionButtonData.title?.font
                                        )
                                        userActionButtonData.bookmarked = false
                                    }
                                }
                            }
                            // This runs even when the user is not logged in. It reports the
                            // current bookmarked flag, then the change listener and the
                            // data-binding notification refresh the button.
                            holder.listener?.onBookmarkToggled(1, userActionButtonData.bookmarked!!, "source_user_action_bar_res_page", bookmarkClickAction)
                            holder.changeListener?.onChanged()
                            holder.notifyChange()
                        }
                    } else if (holder.userActionButton?.type == UserActionButton.TYPE_RATE) {
                        // The rate callback is passed a fixed source string and a fixed numeric
                        // argument.
                        holder.listener?.onRateClicked("res_page_star", -2.147483648E9)
                    } else if (holder.userActionButton?.type == UserActionButton.TYPE_REVIEW) {
                        holder.listener?.onWriteReviewClicked(2, "source_user_action_bar", true)
                    } else if (holder.userActionButton?.type == UserActionButton.TYPE_CALL) {
                        holder.listener?.onCallClicked()
                    } else if (holder.userActionButton?.type == UserActionButton.TYPE_MAP) {
                        // The map sheet is opened only when a listener exists, with the localized
                        // "map" string as its title.
                        holder.listener?.let { listener ->
                            val titleRes = ResourceUtils.getString(R.string.map)
                            listener.openBottomSheet(BottomSheetType.MAP, titleRes)
                        }
                    } else if (holder.userActionButton?.type == UserActionButton.TYPE_SHARE) {
                        holder.listener?.onShareClicked("source_user_action_bar")
                    } else if (holder.userActionButton?.type == UserActionButton.TYPE_NO_ACTION) {
                        // Nothing to do for this button type
                    } else if (holder.userActionButton?.type == UserActionButton.TYPE_CUSTOM) {
                        // Custom buttons hand their whole data object to the listener, not just a
                        // click action.
                        holder.listener?.onCustomActionClicked(holder.userActionButton?.data)

                    } else if (holder.userActionButton?.type == UserActionButton.TYPE_CLICK_ACTION) {
                        // This branch is usually reached only when the early return above did not
                        // happen, for example when data has no clickAction.
                        holder.listener?.handleClickAction(holder.userActionButton?.data?.clickAction)
                    } else {
                        // The unmatched-type branch only looks up a string resource and does
                        // nothing with it.
                        ResourceUtils.getString(R.string.iconfont_navbar_bookmark_thick)
                    }
                }
            }
            1 -> {
                val holder = target as FeedSnippetType12VH
                // Nothing happens when the holder has no bound data. Otherwise the data goes to
                // the interaction together with its own tracking list.
                holder.currentData?.let {
                    holder.interaction?.onFeedSnippetType12LayoutClicked(it, it.feedPostTrackingDataList)
                }
            }
            2 -> {
                val fragment = target as ReviewDisplayFragment
                // Reloads the review data, passing false to the view model's loader.
                fragment.viewModel?.loadReviewData(false)
            }
            3 -> {
                val spotlightView = target as SpotlightView
                // The order matters. The flag is set first, then the callback gets the position
                // before moving on, then the spotlight advances with the move recorded as coming
                // from the button.
                spotlightView.buttonClicked = true
                spotlightView.onButtonClicked.invoke(spotlightView.currentPosition)
                spotlightView.moveToNext(false, NextTouch.BUTTON)
            }
            4 -> {
                val ztvSwitch = target as ZTvSwitch
                // Only acts when the right option is not already selected, so repeated clicks do
                // not report again. It selects right, deselects left and reports option index 1.
                if (!ztvSwitch.rightOption.isSelected) {
                    ztvSwitch.leftOption.isSelected = false
                    ztvSwitch.rightOption.isSelected = true
                    ztvSwitch.listener?.onOptionSelected(1)
                }
            }
            5 -> {
                val view = target as CrystalVideoSnippetType1
                // The click handling lives in a static-style helper on the snippet class and
                // receives the view.
                CrystalVideoSnippetType1.handleClick(view)
            }
            6 -> {
                val view = target as InteractiveSnippetType3
                // The current data is passed as-is and may be null.
                view.interaction?.onInteractiveSnippetType3Clicked(view.currentData)
            }
            7 -> {
                val viewHolder = target as ZImageTextSnippetType13.ViewHolder
                // Only the top-right icon's click action is forwarded. It is null when there is no
                // data or no icon.
                viewHolder.interaction?.OnImageTextSnippet13RightIconClicked(
                    viewHolder.currentData?.topRightIcon?.clickAction
                )
            }
            8 -> {
                val view = target as ZImageTextSnippetType33
                // The cross-button callback fires only when the view has data.
                view.data?.let { view.interaction?.onImageTextSnippetType33CrossButtonClicked(it) }
            }
            9 -> {
                val clickListener = target as ImageTextType6ViewHolder
                // Forwards the holder's current data to its interaction as the type-6 click.
                clickListener.interaction?.onImageTextType6Click(clickListener.currentData)
            }
            10 -> {
                val clickListener = target as V2ImageTextType23View
                // The click is tracked before the interaction call. The false argument is passed
                // through unchanged.
                c_2.g?.getClickTracker()?.trackClick(clickListener.currentData)
                clickListener.interaction?.onV2ImageTextSnippetType23Clicked(clickListener.currentData, false)
            }
            11 -> {
                val holder = target as V2ImageTextType57ViewHolder
                // Scrolling and auto-scroll are turned off before paging, so the manual step is
                // not overridden. The pager then moves one page past currentSelectedPage: page 2
                // goes to 3, and a null page goes to 1.
                holder.currentData?.enableScrolling = false
                holder.currentData?.carouselData?.shouldAutoScroll = false
                holder.binding?.carouselGallery?.viewPager?.setCurrentItem((holder.currentData?.currentSelectedPage ?: 0) + 1)
            }
            12 -> {
                val clickListener = target as V2ImageTextSnippetType70View
                // Passes the view's current data, possibly null, to the type-70 click callback.
                clickListener.interaction?.onV2ImageTextSnippetType70Clicked(clickListener.currentData)
            }
            13 -> {
                val view = target as ZV2ImageTextSnippetType82
                // Passes the view's current data to the type-82 click callback.
                view.interaction?.onV2ImageTextSnippetType82Click(view.currentData)
            }
            14 -> {
                val clickListener = target as V3ImageTextType1ViewHolder
                // This branch only records a click through the AtomicInit provider's tracker. It
                // calls no interaction.
                AtomicInit.provider?.getClickTracker()?.trackClick(clickListener.snippetView.currentData)
            }
            15 -> {
                val view = target as ZV3ImageTextSnippetType42
                // Keyboard-tap haptics are played on the clicked view before the interaction is
                // told.
                v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                view.interaction?.onZV3ImageTextSnippetType42Clicked(view.data)
            }
            16 -> {
                val view = target as ZV3ImageTextSnippetType60
                view.interaction?.onV3Type60BottomButtonClicked(
                    if (view.data?.button?.clickAction != null) {
                        view.data?.button?.clickAction
                    } else {
                        view.data?.clickAction
                    }, view.data
                )
            }
            17 -> {
                val snippet = target as PlanWidgetType4Snippet
                // The right button is tracked first, then only its click action is forwarded.
                c_2.g?.getClickTracker()?.trackClick(snippet.currentData?.bottomContainer?.rightButton)
                snippet.interaction?.onBottomRightButtonClicked(
                    snippet.currentData?.bottomContainer?.rightButton?.clickAction
                )
            }
            18 -> {
                val clickListener = target as ResCardV2Type15CarouselVH
                // Delegates to the holder's own handler with false.
                clickListener.handleClick(false)
            }
            19 -> {
                val clickListener = target as SavingSnippetType1View
                // Forwards the bottom container button's action together with the whole current
                // data.
                clickListener.interaction?.onSavingsSnippetBottomContainerClicked(
                    clickListener.currentData?.bottomContainer?.button?.clickAction, clickListener.currentData
                )
            }
            20 -> {
                val holder = target as TextButtonType3ViewHolder
                // Forwards the holder's current clickAction to its interaction.
                holder.interaction?.onTextButtonType3Clicked(holder.currentData?.clickAction)
            }
            21 -> {
                val holder = target as ExpandableTextType6ViewHolder
                // Tracking and the callback both need a non-null right-button click action.
                // Without one, the click does nothing.
                holder.currentData?.bottomContainer?.rightButtonData?.clickAction?.let {
                    c_2.g?.getClickTracker()?.trackClick(holder.currentData?.bottomContainer?.rightButtonData)
                    holder.interaction?.onZTextSnippetType6ButtonClicked(it)
                }
            }
            22 -> {
                val view = target as TimelineType3
                // Passes the timeline view's data to its interaction.
                view.interaction?.onTimelineType3Clicked(view.data)
            }
            23 -> {
                val view = target as ZVideoAllControlsView1
                // The view model decides what a playback toggle means from its own state.
                view.viewModel?.onPlaybackStateChanged()
            }
            24 -> {
                val holder = target as ImageTextViewRendererType30.ViewHolder
                // Passes the holder's current data to the right-button callback.
                holder.interaction?.onImageTextType30RightButtonClick(holder.currentData)
            }
            25 -> {
                val holder = target as TitleVH
                // The holder handles the click only when it has data bound.
                holder.data?.let {
                    holder.handleClick(it)
                }
            }
            26 -> {
                // Resend OTP: the event is tracked first, then the view model is marked busy
                // before the request is built.
                with(target as NativeOTPActivity) {
                    trackEvent("SDKNativeOtpResendTapped")
                    viewModel?.let { otpViewModel ->
                        otpViewModel.isBusy.value = true
                        val builder = FormBody.Builder()
                        // The form carries the track id plus a JSON string holding the current
                        // retry count, for example {"retry_count":2}.
                        val retryData = JSONObject()
                        retryData.put("retry_count", otpViewModel.retryCount)
                        FormBodyUtils.addParam(builder, "track_id", otpViewModel.nativeOTPInitModel.trackId)
                        FormBodyUtils.addParam(builder, "data", retryData.toString())
                        val repository = otpViewModel.repository
                        // The call is sent asynchronously and the callback receives the view
                        // model's repository. No request is made when paymentsApi is null.
                        GlobalConfig.paymentsApi?.resendOtp(builder.build())?.enqueue(ResendOtpCallback(repository))
                    }
                }
            }
            else -> {
                // Every kind not matched above, including negative values and values over 26, is
                // treated as this fragment and triggers a data fetch.
                val fragment = target as CardTokenisationFragment
                fragment.viewModel?.fetchData()
            }
        }
    }

}
