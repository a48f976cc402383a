/*
 * Routes one view click to one of twenty-three behaviours chosen by the integer kind fixed at
 * construction, with kinds 0 to 21 each having a branch and every other value falling to the
 * retry-sheet branch. Each branch casts target and argument to the types it expects, so the kind
 * must be paired with matching objects when the listener is built, or the click throws
 * ClassCastException. Most branches forward the click to an interaction, listener or view model
 * owned by the target, and several first send a tracking event or change shared item state. The
 * dispatcher keeps no state of its own beyond the three constructor values.
 */
package com.application.zomato.pro.common.snippets.activationCodeBottomSheet

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.text.selection.c_2
import androidx.fragment.app.FragmentActivity
import com.application.zomato.pro.common.ProTrackingHelper
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.red.thankyoupage.renderers.GoldThankYouContentRenderer
import com.application.zomato.red.thankyoupage.viewholders.GoldThankYouActionHandler
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileSnippet
import com.google.android.gms.internal.measurement.q0
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.AnalyticsInit
import com.daldelia.blinkitanalytics.events.core.GenericEvent
import com.library.zomato.ordering.data.pro.ProApplyActivationCodeActionData
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.fab.ToolTipConfigData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartIconTextViewHolder
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.uikit.UiKitUtils
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.commons.helpers.CommonsViewHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.dining.experiences.BottomContainer
import com.zomato.dining.experiences.ExperiencePageFragment
import com.zomato.library.locations.address.ui.AddressListHolder
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.library.locations.address.ui.viewholder.AddressViewHolder
import com.zomato.library.locations.bottomsheet.ConsumerGenericBottomSheet
import com.zomato.restaurantkit.newRestaurant.viewmodel.BaseFeedItemViewModel
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetType11Data
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedType11ViewHolder
import com.zomato.ui.android.animations.SnippetAnimations
import com.zomato.ui.android.snippets.SocialActionSnippet
import com.zomato.ui.android.utils.CommonLib
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ActionClickListener
import com.zomato.ui.atomiclib.data.tooltip.RadioButtonItems
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.snippets.ButtonInteractionSnippet
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackableData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.DeliveryInstructionAction
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionsView
import com.zomato.ui.lib.organisms.snippets.interactions.ResCardInteraction
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultiLineTextSnippetType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextType2StickyContainer
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseHelper
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardData3
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.CircularViewSwitcherViewImpl
import com.zomato.ui.lib.organisms.snippets.tooltipsnippets.TooltipType4Snippet
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SingleTagViewHolder
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.retryv2.data.RetrySheetBottomContainer
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.tracking.PaymentAnalytics

/**
 * Click listener shared by several screens; [kind] selects how [target] and [argument] are handled.
 */
class ViewClickDispatcher(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : View.OnClickListener {
    /**
     * Casts happen only here, at click time, so a wrong pairing of kind and objects goes unnoticed
     * until the user taps. Branches that cast with a nullable type (3, 4, 6, 10, 16 and the else
     * branch) accept a null argument and pass it on or skip work.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Kind 0 applies an activation code typed into the bottom sheet, with the argument
                // carrying the action data used for tracking and for the button's click action.
                val this_ = target as ProActivationCodeBottomSheet
                val data = argument as ProApplyActivationCodeActionData
                // The old error and the keyboard are cleared before the input is read, so a retry
                // starts without the previous failure showing.
                this_.errorView?.visibility = View.INVISIBLE
                CommonsViewHelper.hideKeyboard(this_.context, this_.inputField?.editText)
                view.isClickable = false
                val code = this_.inputField?.editText?.text.toString()
                // isBlank already covers the empty case, so only input with a non-space character
                // passes. For example "   " is ignored, while " AB12 " is accepted with its spaces
                // kept because nothing trims it.
                if (code.isNotEmpty() && !code.isBlank()) {
                    view.isClickable = true
                    // The code is stored on the sheet and tracked before either path below runs,
                    // so both paths start after it is recorded.
                    this_.activationCode = code
                    ProTrackingHelper.trackActivationCodeApplied(data, code)
                    // A configured button click action takes priority, and direct validation runs
                    // only when the button or its action is missing.
                    val clickAction = data.button?.clickAction
                    if (clickAction != null) {
                        this_.handleClickAction(clickAction)
                    } else {
                        // No click action configured: verify the code directly
                        this_.launch(ActivationCodeExceptionHandler(CoroutineExceptionHandler.Key, this_)) {
                            // Runs in a coroutine on the sheet's scope with
                            // ActivationCodeExceptionHandler in its context, so an uncaught
                            // exception from validation reaches that handler rather than the
                            // thread.
                            this_.validateActivationCode(code)
                        }
                        // These lines run as soon as launch returns, so the loader appears without
                        // waiting for validation to finish.
                        this_.loaderView?.visibility = View.VISIBLE
                        this_.errorView?.visibility = View.INVISIBLE
                    }
                } else {
                    // Blank input does nothing beyond re-enabling the clicked view.
                    view.isClickable = true
                }
            }
            1 -> {
                // Kind 1 first reports the button click to the view model and then hands over its
                // click action. Both calls are skipped when the fragment has no view model.
                val this_ = target as ProPlanPageV2Fragment
                val buttonData = argument as ButtonData
                this_.viewModel?.onButtonClicked(buttonData)
                this_.viewModel?.handleClickAction(buttonData.clickAction)
            }
            2 -> {
                // Kind 2 reverses the usual roles: the target is the rendered data and the
                // argument is the handler that owns the page view.
                val data = target as GoldThankYouContentRenderer.Data
                val actionHandler = argument as GoldThankYouActionHandler
                (data.goldThankYouModel.actionButton2 as? TrackableData)?.let {
                    // Tracking only happens when the second action button is trackable, and
                    // navigation uses the deeplink of that same button.
                    UiKitUtils.trackingProvider.trackEvent(it, "tap")
                }
                // Without a deeplink nothing opens, though the tap may already have been tracked
                // above.
                data.goldThankYouModel.actionButton2?.deeplink?.let {
                    actionHandler.pageView?.openDeeplink(it)
                }
            }
            3 -> {
                // Kind 3 does nothing, not even tracking, when the snippet has no interaction.
                val this_ = target as UploadFileSnippet
                val data = argument as UploadFileData?
                this_.interaction?.let { interaction ->
                    val params = hashMapOf<String, Any>(Pair("event_name", AnalyticsEvent.PrintFileUpload))
                    // A tracking failure is only logged, so the file picker call below still runs.
                    try {
                        val eventName = params["event_name"]
                        if (eventName != null) {
                            AnalyticsManager.trackEvent(GenericEvent(eventName as String, params))
                        }
                    } catch (e: Exception) {
                        AnalyticsInit.callback?.logAndPrintException(e)
                    }
                    // The snippet's data goes through as is, including null.
                    interaction.onSelectFileClicked(Unit, data)
                }
            }
            4 -> {
                // Kind 4 passes a possibly null tooltip config straight to showToolTip.
                val this_ = target as MenuFab.MenuFabData2
                val configData = argument as ToolTipConfigData?
                this_.showToolTip(configData)
            }
            5 -> {
                // Kind 5 ignores the click unless the holder has section data with a click action.
                val vh = target as CartIconTextViewHolder
                val listener = argument as CartIconTextViewHolder.CartIconTextClickListener
                val sectionData = vh.sectionData
                if (sectionData != null && sectionData.clickAction != null) {
                    listener.onItemClicked(sectionData)
                }
            }
            6 -> {
                // Kind 6 switches the cart's radio toggle to the option that is not yet applied.
                val this_ = target as BaseCartFragment
                val data = argument as BottomStickySnippetData.FilterRadioSnippetData?
                // The option that is not applied yet is the one being switched to
                val item = data?.items?.firstOrNull { !it.isApplied }
                // When data or items are null, or every item is already applied, the click changes
                // nothing.
                if (item != null) {
                    AtomicInit.providerHolder?.getTrackingProvider()?.trackClick(item)
                    // The item is marked applied and selected before its action is handled, so the
                    // view model sees the new state.
                    item.isApplied = true
                    item.isSelected = true
                    this_.getCartViewModel()?.handleActionItem(item.clickAction, null)
                    this_.getCartViewModel()?.let { viewModel ->
                        val toggleButton = viewModel.cartResHeaderLiveData.value?.toggleButton
                        // Header toggle items are matched with ==. For example, with A applied and
                        // B tapped, B stays applied and A is cleared, leaving one applied option.
                        toggleButton?.items?.forEach {
                            if (item == it) {
                                it.isApplied = item.isApplied
                            } else {
                                it.isApplied = false
                            }
                        }
                        // postValue hands the update to the main thread later, and it is posted
                        // even when the header has no toggle button.
                        viewModel.toggleButtonLiveData.postValue(toggleButton)
                    }
                    // The view model also gets a one-item snippet built from the item's parentId,
                    // with the flag set to true.
                    this_.getCartViewModel()?.updateToggleButton(
                        BottomStickySnippetData.FilterRadioSnippetData(item.parentId, listOf(item)),
                        true
                    )
                }
            }
            7 -> {
                // Kind 7 forwards the primary action's click action; a missing interaction drops
                // the click.
                val this_ = target as CartLocationVH
                val data = argument as CartLocationData
                this_.interaction?.onLocationClicked(data.primaryaction.clickAction)
            }
            8 -> {
                // Kind 8 plays a keyboard-tap haptic, runs the button action with the fragment's
                // activity, and tracks the button only after the action.
                val this_ = target as ExperiencePageFragment
                val data = argument as BottomContainer
                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                ExperiencePageFragment.handleActionItemClick(data.button?.clickAction, this_.activity)
                c_2.g?.getTrackingProvider()?.trackClick(data.button)
            }
            9 -> {
                // Kind 9 picks its behaviour from the instruction button's action data. A delivery
                // instruction goes to the activity callback, a generic sheet is shown directly,
                // and any other or null data does nothing.
                val this_ = target as AddressViewHolder
                val listener = argument as AddressListHolder.AddressActionsListener
                val actionData = this_.viewModel.getInstructionButton()?.clickAction?.actionData
                if (actionData is DeliveryInstructionAction) {
                    (listener as UserAddressesActivity).onDeliveryInstructionClicked(actionData)
                } else if (actionData is GenericBottomSheetData) {
                    val activity: FragmentActivity = listener as UserAddressesActivity
                    // The sheet is added to the activity's fragment manager under this tag.
                    ConsumerGenericBottomSheet.newInstance(actionData)
                        .show(activity.supportFragmentManager, "ConsumerGenericBottomSheet")
                }
            }
            10 -> {
                // Kind 10 passes the view model's item to the listener, and a null listener drops
                // the click.
                val vm = target as BaseFeedItemViewModel<*>
                val listener = argument as BaseFeedItemViewModel.ItemActionListener?
                listener?.onItemClick(vm.item)
            }
            11 -> {
                // Kind 11 fires only when the snippet's button has a click action, sending it with
                // the holder's current data.
                val this_ = target as FeedSnippetType11Data
                val holder = argument as FeedType11ViewHolder
                this_.buttonData?.clickAction?.let {
                    holder.listener?.onFeedType11Clicked(it, holder.currentData)
                }
            }
            12 -> {
                // Kind 12 toggles a like. When checkNetwork is set and no network is available,
                // the click is dropped silently. Logged-out users are sent to the login page with
                // source "ReviewLike", and the like state stays unchanged.
                val this_ = target as SocialActionSnippet
                val clickListener = argument as ActionClickListener
                if (!this_.checkNetwork || NetworkUtils.isNetworkAvailable(this_.context)) {
                    if (!CommonLib.isLoggedIn()) {
                        if (c_2.e == null) {
                            throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")
                        }
                        com.application.zomato.app.CommonLib.openLoginPage(false, q0.j(this_.context), "ReviewLike", null)
                    } else {
                        // The state is flipped before the animation and the listener run, so the
                        // listener already sees the new value.
                        this_.setLiked(!this_.isLiked, true)
                        SnippetAnimations.getInstance().animate(this_.likeView)
                        clickListener.onClick(view)
                    }
                }
            }
            13 -> {
                // Kind 13 forwards the action item to the snippet's interaction, if any.
                val this_ = target as ButtonInteractionSnippet
                val data = argument as ActionItemData
                this_.interaction?.handleButtonClickInteraction(data)
            }
            14 -> {
                // Kind 14 runs the view's own right-icon handling first, then tracking unless the
                // icon disables it, then the interaction with the current data.
                val this_ = target as InstructionsView
                val data: BaseTrackingData = argument as IconData
                this_.handleRightIconClick()
                if (!data.disableClickTracking()) {
                    c_2.g?.getTrackingProvider()?.trackClick(data)
                }
                this_.interaction?.onRightIconClicked(this_.currentData)
            }
            15 -> {
                // Kind 15 uses the button callback only when the sticky button has a click action.
                // Otherwise, including when there is no button, it reports a click on the whole
                // snippet.
                val this_ = target as MultilineTextType2StickyContainer
                val type2: MultiLineTextSnippetType2 = argument as MultiLineTextSnippetType2
                if (this_.button?.clickAction != null) {
                    type2.interaction?.onMultilineType2BottomContainerButtonClick(this_.button)
                } else {
                    type2.interaction?.onMultilineType2SnippetClick(type2.currentData)
                }
            }
            16 -> {
                // Kind 16 opens the restaurant and tracks the card afterwards. It then stops
                // auto-scroll and scrolling, but only for ZV2ResCardData3 cards.
                val this_ = target as ZResCardBaseHelper.ZResCardViewHolder
                val data = argument as ActionItemData?
                (this_.interaction!! as ResCardInteraction).onRestaurantClick(this_.resCardData, null, data)
                c_2.g?.getTrackingProvider()?.trackClick(this_.resCardData as? TrackableData)
                // Stop the card's carousel once the restaurant is opened
                (this_.resCardData as? ZV2ResCardData3)?.let {
                    it.carouselData?.shouldAutoScroll = false
                    it.enableScrolling = false
                }
            }
            17 -> {
                // Kind 17 fires the bottom container's click action with a null second argument.
                val this_ = target as CircularViewSwitcherViewImpl
                val data = argument as ResBottomContainer
                this_.actionListener?.fireAction(data.clickAction, null)
            }
            18 -> {
                // Kind 18 passes the clicked view along with the radio item.
                val this_ = target as TooltipType4Snippet
                val data = argument as RadioButtonItems
                this_.onRadioClicked(data, view)
            }
            19 -> {
                // Kind 19 forwards the tag's action item to the holder's interaction.
                val vh = target as SingleTagViewHolder
                val data = argument as ActionItemData
                vh.interaction?.onSingleTagItemClicked(data)
            }
            20 -> {
                // Kind 20 reverses roles again: the target is the button and the argument is the
                // fragment. A button without a click action does nothing.
                val data = target as ButtonData
                val fragment = argument as ZWalletCartFragment
                data.clickAction?.let {
                    fragment.viewModel?.handleClickActions(it)
                }
            }
            21 -> {
                // Kind 21 reads the card id from an ObjectRef holder when the tap happens, so the
                // value tracked is whatever was last stored in it. The consent event records "1"
                // when the box is checked and "0" when it is not.
                val this_ = target as CardCVVFragment
                val cardId: Ref.ObjectRef<*> = argument as Ref.ObjectRef<*>
                PaymentAnalytics.trackEventWithParams(
                    "SDKCardConsentTapped",
                    if (this_.binding.consentCheckbox.isChecked) "1" else "0",
                    cardId.element as String?
                )
            }
            else -> {
                // This branch handles every kind outside 0 to 21. A null container or second
                // button sends a null action to the view model.
                val this_ = target as RetryV2BottomSheetFragment
                val data = argument as RetrySheetBottomContainer?
                this_.viewModel?.handleClickAction(data?.bottomButton2?.clickAction)
            }
        }
    }
}
