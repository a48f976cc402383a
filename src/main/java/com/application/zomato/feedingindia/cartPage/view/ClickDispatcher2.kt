/*
 * Routes one View click to one of 29 actions, using an integer chosen at construction. onClick
 * casts the stored target to the type that belongs to that integer, then calls its listener, view
 * model or dialog methods. Often it also updates visibility, flags or tracking. A dispatcher holds
 * no state besides its two fields, so one class can serve many screens. The caller has to pair
 * each handler number with a target of the matching type.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.text.TextUtils
import android.view.View
import androidx.compose.foundation.text.selection.c_2
import androidx.compose.ui.platform.i_2
import com.application.zomato.login.LoginActivityBinding
import com.application.zomato.login.LoginAnalytics
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.phoneverification.view.PhoneVerificationFragment
import com.application.zomato.tabbed.home.ZFloatingFullVideoView
import com.application.zomato.user.EditProfileActivity
import com.daldelia.quickdelivery.ui.screens.productListing.views.AgeConsentBottomSheet.AgeConsentDialogActionData
import com.facebook.login.DeviceAuthDialog
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.ui.screens.productListing.views.AgeConsentBottomSheet
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentBottomSheet
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectItemView
import com.library.zomato.ordering.home.delightflow.DelightFlowFragment
import com.library.zomato.ordering.menucart.gold.views.GoldElementListener
import com.library.zomato.ordering.menucart.rv.viewholders.MenuActionViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuClickableViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartSnippetViewHolder
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.offerwall.view.PromoSnippetType2View
import com.library.zomato.ordering.order.DeliveryClosedDialogFragment
import com.library.zomato.ordering.uikit.UiKitUtils
import com.zomato.android.zcommons.dateRangePicker.DateRangePickerFragment
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.android.zcommons.search.viewholders.AutoSuggestViewHolder
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteractionProvider
import com.zomato.android.zcommons.zStories.ZStoryFragmentType6
import com.zomato.chatsdk.chatuikit.snippets.TicketInputSnippet
import com.zomato.commons.helpers.StringHelper
import com.zomato.commons.logging.CrashLogger
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.mediakit.photos.photos.view.ZGalleryPhotoRow
import com.zomato.reviewsFeed.review.display.viewmodel.ReviewSearchItemViewModel
import com.zomato.ui.atomiclib.data.interfaces.ActionClickListener
import com.zomato.ui.atomiclib.data.interfaces.ActionHandler
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.counter.ZCounterSnippetType1
import kotlin.Pair

/**
 * Click listener shared by several screens; [handlerType] selects which action runs on [target].
 */
class ClickDispatcher2(val target: Any?, val handlerType: Int) :
    View.OnClickListener {
    /**
     * Every branch except 26 and 27 uses a non-null `as` cast, so a target of the wrong type, or
     * null, throws ClassCastException or NullPointerException. Any number outside 0 to 28,
     * including a negative one, falls through to the counter-snippet branch.
     */
    override fun onClick(view: View?) {
        when (this.handlerType) {
            // The payment-change listener is told first, and then the payment-failure banner is
            // hidden. A missing listener still hides the banner.
            0 -> {
                val fragment = this.target as FeedingIndiaCartFragment
                val cartActionListener = fragment.actionListener
                if (cartActionListener != null) {
                    cartActionListener.onChangePaymentClicked()
                }
                fragment.pgFailure.setVisibility(View.GONE)
            }
            1 -> {
                val zomatoActivity = this.target as ZomatoActivity
                // When loginSource is null or empty, isEmpty is true, so the click does nothing.
                // Otherwise the event is logged and the phone field is cleared.
                if (!TextUtils.isEmpty(zomatoActivity.loginSource)) {
                    zomatoActivity.getLoginAnalytics()
                    LoginAnalytics(zomatoActivity.loginSource).trackEvent("PhoneNoRemovedClick")
                    (zomatoActivity.binding as LoginActivityBinding).phoneInput.setText("")
                }
            }
            // The view model decides what the action button does.
            2 -> {
                val verificationFragment = this.target as PhoneVerificationFragment
                verificationFragment.getViewModel().onActionButtonClicked()
            }
            3 -> {
                // A null view model makes this click do nothing.
                val videoView = this.target as ZFloatingFullVideoView
                val videoViewModel = videoView.viewModel
                if (videoViewModel != null) {
                    videoViewModel.onVideoClicked()
                }
            }
            4 -> {
                val editProfileActivity = this.target as EditProfileActivity
                val presenter = editProfileActivity.presenter
                val saveButton = editProfileActivity.binding.submitButton
                presenter.onSubmitClicked()
            }
            // Calls fj on the dialog.
            5 -> {
                (this.target as DeviceAuthDialog).fj()
            }
            6 -> {
                val ageConsentSheet = this.target as AgeConsentBottomSheet
                // Without a context the branch returns before tracking, so neither the tracking
                // nor any action runs.
                val context = ageConsentSheet.getContext() ?: return
                AgeConsentBottomSheet.trackButtonClick("negative")
                // A null action data value, or a missing "negative" key, passes null to
                // performActions.
                val data = ageConsentSheet.actionData.value as AgeConsentDialogActionData?
                ActionManager.performActions(context, data?.triggerActions?.get("negative"))
            }
            7 -> {
                // The listener is asked to retry before the sheet closes. isPaymentRetried is set
                // before dismiss(), so it already reads true while the sheet is dismissing.
                val paymentSheet = this.target as PostOrderPaymentBottomSheet
                val paymentCallback = paymentSheet.listener
                if (paymentCallback != null) {
                    paymentCallback.retryPayment()
                }
                paymentSheet.isPaymentRetried = true
                paymentSheet.dismiss()
            }
            8 -> {
                // The option's click action and index are forwarded together. Either one is null
                // when the view has no data.
                val optionView = this.target as DineButtonOptionsSingleSelectItemView
                val navigationHandler = optionView.interaction
                navigationHandler?.onItemClicked(optionView.data?.clickAction, optionView.data?.index)
            }
            9 -> {
                val delightFlowFragment = this.target as DelightFlowFragment
                // Fires the trigger view's own click listener, if that view exists.
                val delightFlowTrigger = delightFlowFragment.triggerView
                delightFlowTrigger?.callOnClick()
            }
            10 -> {
                val goldElementListener = this.target as GoldElementListener
                // The listener's work is posted to run after clickDelay milliseconds, not at once.
                // With a null view nothing is posted.
                view?.postDelayed(i_2(goldElementListener, 9), goldElementListener.clickDelay)
            }
            // Branches 11 to 13 hand the click on to the holder's listener, which can be missing,
            // or to the interaction target directly.
            11 -> {
                val clickableViewHolder = this.target as MenuClickableViewHolder
                clickableViewHolder.listener?.onItemClicked()
            }
            12 -> {
                val actionViewHolder = this.target as MenuActionViewHolder
                actionViewHolder.listener?.onItemClicked()
            }
            13 -> {
                (this.target as CartSnippetViewHolder.Interaction).onItemClicked()
            }
            14 -> {
                val customizationFragment = this.target as MenuCustomizationFragment
                // The current menu item is cloned into menuItemSnapshot before the sheet closes.
                // If cloning or the cast fails, the exception is logged and dismissal still goes
                // ahead.
                try {
                    if (customizationFragment.viewModel?.getMenuItem() != null) {
                        customizationFragment.menuItemSnapshot =
                            (customizationFragment.viewModel?.getMenuItem()?.clone()) as ZMenuItem
                    }
                } catch (exception: Exception) {
                    CrashLogger.logException(exception)
                }
                customizationFragment.dismissCustomization()
            }
            15 -> {
                // The button handler runs first, then the right button of the bottom container is
                // tracked as a "tap". A null data or button path is passed to trackButton as null.
                val promoView = this.target as PromoSnippetType2View
                promoView.onRightButtonClicked()
                val promoSnippetData = promoView.data
                UiKitUtils.trackButton(
                    promoSnippetData?.bottomContainer?.rightButton,
                    "tap",
                    null,
                    null,
                    null
                )
            }
            16 -> {
                val closedDialogFragment = this.target as DeliveryClosedDialogFragment
                // The flag is set before the dialog is dismissed, so the fragment already counts
                // as closed by an action while dismissal runs.
                closedDialogFragment.isDismissedByAction = true
                val mDialog = closedDialogFragment.closedDialog
                if (mDialog != null) {
                    mDialog.dismiss()
                }
            }
            17 -> {
                val datePickerFragment = this.target as DateRangePickerFragment
                val dateRangePickerViewModel = datePickerFragment.viewModel
                // The listener is read from listenerRef again before each callback, not cached.
                // Each callback is skipped on its own if the reference yields null. Clearing sends
                // a null start and end, then the picker closes.
                val dateRangeListener = dateRangePickerViewModel.listenerRef.get()
                if (dateRangeListener != null) {
                    dateRangeListener.onClearClicked()
                }
                val dateRangeListener2 = dateRangePickerViewModel.listenerRef.get()
                if (dateRangeListener2 != null) {
                    dateRangeListener2.onDateRangeSelected(null, null)
                }
                datePickerFragment.dismiss()
            }
            18 -> {
                // The sheet is dismissed first. The "page_dismiss" event is tracked only when the
                // sheet has data and a tracking provider is available.
                val bottomSheet = this.target as BaseGenericBottomSheet
                bottomSheet.dismiss()
                val bottomSheetData = bottomSheet.getBottomSheetData()
                if (bottomSheetData != null) {
                    val trackingProvider = c_2.g?.getTrackingProvider()
                    if (trackingProvider != null) {
                        trackingProvider.trackEvent(bottomSheetData, "page_dismiss")
                    }
                }
            }
            19 -> {
                // Worked cases. A click action with the box enabled toggles the checkbox and
                // returns. A disabled box sends its click action, which may be null, to the
                // interaction. A null click action on an enabled box does nothing.
                val locationVH = this.target as CartLocationVH
                val actionItemData =
                    locationVH.locationData?.infoContainerV2?.checkBoxData?.clickActionData
                if (actionItemData != null) {
                    if (locationVH.locationData?.infoContainerV2?.checkBoxData?.isDisabled != true) {
                        locationVH.checkBox.toggle()
                        return
                    }
                }
                if (locationVH.locationData?.infoContainerV2?.checkBoxData?.isDisabled == true) {
                    val actionHandler = locationVH.interaction
                    actionHandler?.onCheckBoxClickAction(locationVH.locationData?.infoContainerV2?.checkBoxData?.clickActionData, null)
                }
            }
            20 -> {
                // Only a deeplink action yields a URL. Other action types, or missing data, give
                // null, and the null is normalized before the emptiness check.
                val suggestViewHolder = this.target as AutoSuggestViewHolder
                val autoSuggestData = suggestViewHolder.data
                val clickAction = autoSuggestData?.clickAction
                val url = (clickAction?.actionData as? DeeplinkActionData)?.url
                val deeplinkUrl = StringHelper.normalize(url)
                // When the normalized URL is empty, or no listener is set, the click is dropped.
                // Otherwise the URL, the secondary actions and the deeplink's postback params go
                // to the listener.
                if (!TextUtils.isEmpty(deeplinkUrl)) {
                    val listener = suggestViewHolder.listener
                    if (listener != null) {
                        autoSuggestData?.recentSearchData
                        val secondaryClickActions = autoSuggestData?.secondaryClickActions
                        val deeplink = autoSuggestData?.clickAction?.actionData as? DeeplinkActionData
                        listener.onSuggestionClicked(deeplinkUrl, secondaryClickActions, deeplink?.postbackParams)
                    }
                }
            }
            21 -> {
                // Both the tracking and the action are skipped when the fragment has no activity,
                // or its activity is finishing or destroyed.
                val zStoryFragmentType6 = this.target as ZStoryFragmentType6
                val activity = zStoryFragmentType6.getActivity()
                if (activity != null && (!activity.isFinishing() and !activity.isDestroyed())) {
                    val trackingProvider = c_2.g?.getTrackingProvider()
                    if (trackingProvider != null) {
                        trackingProvider.trackClick(
                            zStoryFragmentType6.storyData?.buttonData,
                            mapOf(Pair("type", "button_tap"))
                        )
                    }
                    // requireActivity cannot throw here, because getActivity was just checked to
                    // be non-null. The provider resolves the story button's click action using the
                    // fragment's tracking source.
                    val snippetInteractionProvider =
                        CommonsSnippetInteractionProvider(
                            zStoryFragmentType6.trackingSource,
                            zStoryFragmentType6.requireActivity(),
                            "key_interaction_source_story_type_6"
                        )
                    snippetInteractionProvider.resolveActionItem(zStoryFragmentType6.storyData?.buttonData?.clickAction)
                }
            }
            // Marks the ticket input as active.
            22 -> {
                (this.target as TicketInputSnippet).setInputActive(true)
            }
            23 -> {
                // The view model reacts first, then the failure container is hidden. This matches
                // branch 0.
                val payCartFragment = this.target as ZomatoPayV3CartFragment
                payCartFragment.getViewModel().onPaymentFailureActionClicked()
                payCartFragment.binding.paymentFailureContainer.setVisibility(View.GONE)
            }
            // The click behaves like the system back press.
            24 -> {
                (this.target as LocationSearchActivity).onBackPressed()
            }
            25 -> {
                // A row without a listener ignores the click.
                val photoRow = this.target as ZGalleryPhotoRow
                photoRow.listener?.onRowClicked()
            }
            26 -> {
                // The nullable casts in this branch and the next make a null target a no-op,
                // unlike the other branches.
                val reviewItem = this.target as ReviewSearchItemViewModel?
                reviewItem?.interaction?.onItemClicked(reviewItem)
            }
            27 -> {
                (this.target as ActionClickListener?)?.onClick(view)
            }
            28 -> {
                // The caret moves to the end of the text before the click is forwarded. A null
                // text returns early, so the caret stays put and the click listener is not called.
                val otpEditText = this.target as ZOtpEditText
                val length = otpEditText.getText()?.length ?: return
                otpEditText.setSelection(length)
                otpEditText.clickListener?.onClick(view)
            }
            else -> {
                // The submit button data of the current snippet data goes to the interaction.
                // Either one can be null.
                val counterSnippet = this.target as ZCounterSnippetType1
                counterSnippet.interaction?.onCounterSnippetType1ButtonClicked(counterSnippet.currentData?.btnSubmitData)
            }
        }
    }
}
