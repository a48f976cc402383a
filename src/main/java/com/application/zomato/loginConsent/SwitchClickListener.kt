/*
 * Routes one click callback to one of many unrelated screen actions: the integer given at
 * construction picks a branch of onClick, and that branch casts the stored target to the type it
 * expects and then calls into it. Both fields are fixed at construction and read only inside
 * onClick, so an instance always performs the same action. If the target's type does not match the
 * chosen case, the branch's cast throws ClassCastException, so the two values must be chosen
 * together. Several branches record a tap event before passing the click action on to a listener,
 * view model or dialog.
 */
package com.application.zomato.loginConsent

import android.content.ClipboardManager
import android.view.View
import android.widget.EditText

import androidx.camera.camera2.internal.t

import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.views.customViews.CustomOtpEditText
import com.calvizo.calvizoCommonsKit.ui.snippets.typesmallproductcard.TypeSmallProductCardView
import com.daldelia.quickdelivery.ui.screens.gifting.GiftingMessageBottomSheet
import com.daldelia.quickdelivery.ui.screens.print.views.printknowmorebottomsheet.PrintKnowMoreBottomSheetFragment
import com.library.zomato.ordering.analytics.OrderingAnalytics
import com.library.zomato.ordering.dine.commons.snippets.popup.ZDinePopupView
import com.library.zomato.ordering.menucart.gold.views.GoldView
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.viewholders.CartMenuItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.CartOfferStripViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.SavingsViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartGoldItemViewHolder
import com.library.zomato.ordering.menucart.views.MakeOrderDialog
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.uikit.UiKitUtils
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.android.zcommons.search.goldtoggle.GoldToggleWidget
import com.zomato.chatsdk.activities.ChatSdkShareLocationActivity
import com.zomato.chatsdk.activities.fragments.AddAttachmentFragment
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker
import com.zomato.chatsdk.chatuikit.snippets.ImageBubbleSnippet
import com.zomato.commons.helpers.CommonsViewHelper
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.dining.smartView.SmartViewFragment
import com.zomato.library.locations.search.recyclerview.LocationSearchViewHolder
import com.zomato.library.mediakit.photos.photos.snippets.viewholders.PhotoViewHolder
import com.zomato.restaurantkit.newRestaurant.view.ZMenuGallery
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ListUtils2

/**
 * Click listener shared by several screens; [caseId] selects the action that is run on [target].
 */
class SwitchClickListener public constructor(target: Any, caseId: Int) : View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 28 each have their own branch, and every other
     * value, negatives included, falls through to the feed snippet branch.
     */
    @JvmField
    val caseId: Int = caseId
    /**
     * Receiver of the action. It is typed as Any so that one class can serve every branch, and
     * each branch casts it. JvmField exposes it to Java as a plain field.
     */
    @JvmField
    val target: Any = target

    /**
     * The clicked view v is read only by branch 8, which posts a delayed runnable on it. Every
     * other branch ignores v.
     */
    public final override fun onClick(v: View?) {
        when (caseId) {
            0 -> {
                val loginConsentActivity = target as LoginConsentActivity
                // Accessed so that the lazily created tracker is initialized
                val tracker = loginConsentActivity.tracker
                // The tap event is tracked only when the view model holds current data, but the
                // click action is handled either way. With no data, handleClickAction receives
                // null.
                val currentData = loginConsentActivity.getConsentViewModel().currentData
                if (currentData != null) {
                    UiKitUtils.trackSnippetEvent(currentData, "tap", null, null, null)
                }
                // currentData is read from the view model again here rather than taken from the
                // local above, so the action comes from whatever the view model holds at this
                // point.
                loginConsentActivity.handleClickAction(
                    loginConsentActivity.getConsentViewModel()
                        .currentData
                    ?.clickAction
                )
            }
            1 -> {
                val subscriptionFragment = target as SubscriptionFragment
                // Tracking and resolution both walk the footer LiveData's current value down to
                // the second bottom button. Any null link yields null, which goes to
                // trackSnippetEvent and, if a view model exists, to resolveAction.
                UiKitUtils.trackSnippetEvent(
                    subscriptionFragment.viewModel
                    ?.footerContentLD
                    ?.value
                    ?.bottomButton2Data,
                    "tap", null, null, null
                )
                val viewModel = subscriptionFragment.viewModel
                if (viewModel != null) {
                    viewModel.resolveAction(
                        viewModel.footerContentLD
                        ?.value
                        ?.bottomButton2Data
                        ?.clickAction
                    )
                }
            }
            2 -> {
                val drawerFragment = target as DrawerFragment
                // Nothing happens when the fragment has no view model.
                drawerFragment.viewModel?.postHeaderClickAction()
            }
            3 -> {
                val customOtpEditText = target as CustomOtpEditText
                // The service is looked up by its literal name, and the cast assumes the system
                // returns a ClipboardManager.
                val clipboardManager = customOtpEditText.context.getSystemService("clipboard") as ClipboardManager
                // Pastes only when there is a primary clip described as plain text or HTML that
                // has at least one item. These checks run before the later !! accesses on the clip
                // and its description.
                if (clipboardManager.hasPrimaryClip() && clipboardManager.primaryClipDescription != null && (clipboardManager.primaryClipDescription!!.hasMimeType(
                        "text/plain"
                    ) || clipboardManager.primaryClipDescription!!.hasMimeType("text/html")) && clipboardManager.primaryClip != null && clipboardManager.primaryClip!!.itemCount > 0 && clipboardManager.primaryClip!!.getItemAt(
                        0
                    ) != null
                ) {
                    val charSequence = clipboardManager.primaryClip!!.getItemAt(0).text.toString()
                    // Clearing and then setting the text replaces any partly typed code with the
                    // whole clip text.
                    customOtpEditText.editText.text.clear()
                    customOtpEditText.editText.setText(charSequence)
                    val editText: EditText = customOtpEditText.editText
                    // Moves the cursor to the end of the pasted text. For example, after pasting
                    // six digits the selection sits at index 6.
                    editText.setSelection(editText.text.toString().length)
                }
                // The paste popup is dismissed and the field re-enabled and made focusable whether
                // or not anything was pasted.
                if (customOtpEditText.popupWindow != null) {
                    customOtpEditText.popupWindow!!.dismiss()
                }
                customOtpEditText.editText.setEnabled(true)
                customOtpEditText.editText.setFocusable(true)
            }
            4 -> {
                val productCardView = target as TypeSmallProductCardView
                // The card's data is forwarded as it is, even if null. With no interaction set,
                // the click is dropped.
                productCardView.interaction?.onTypeBaseProductCardItemClicked(productCardView.data)
            }
            5 -> {
                val giftingMessageBottomSheet = target as GiftingMessageBottomSheet
                // Closes the sheet with no tracking or callback. Case 6 does the same for its own
                // sheet.
                giftingMessageBottomSheet.dismiss()
            }
            6 -> {
                val printKnowMoreBottomSheetFragment = target as PrintKnowMoreBottomSheetFragment
                printKnowMoreBottomSheetFragment.dismiss()
            }
            7 -> {
                val zDinePopupView = target as ZDinePopupView
                // Runs the callback stored on the popup view.
                zDinePopupView.onButtonClick.invoke()
            }
            8 -> {
                val goldView = target as GoldView
                // The action is deferred by the view's clickDelay through the clicked view's
                // message queue. If v is null, nothing is posted and the click has no effect.
                v?.postDelayed(
                    t(goldView, 8),
                    goldView.clickDelay
                )
            }
            9 -> {
                val offerStripViewHolder = target as CartOfferStripViewHolder
                val v2OrderOfferStripRailListener = offerStripViewHolder.listener
                if (v2OrderOfferStripRailListener != null) {
                    val stripData = offerStripViewHolder.stripData
                    // Prefers the bottom button's action and falls back to the strip's own
                    // actionData when that action is missing. For example, a strip with no bottom
                    // button reports its actionData. The listener receives null if both are
                    // absent.
                    var clickAction: ActionItemData? =
                        if (stripData != null && stripData.bottomButton != null) stripData.bottomButton!!.clickAction else null
                    if (clickAction == null) {
                        clickAction =
                            if (offerStripViewHolder.stripData != null) offerStripViewHolder.stripData!!.actionData else null
                    }
                    v2OrderOfferStripRailListener.onStripClicked(clickAction)
                }
            }
            10 -> {
                val menuItemViewHolder = target as CartMenuItemViewHolder
                // When the holder has no menu item data, nothing happens, not even the image
                // refresh.
                val menuItemData: MenuItemData? = menuItemViewHolder.dataHolder.menuItemData
                if (menuItemData != null) {
                    val menuItemImageListener = menuItemViewHolder.menuItemImageListener
                    if (menuItemImageListener != null) {
                        // The third argument is true only when imageExpanded is true; a null flag
                        // counts as not expanded.
                        menuItemImageListener.onMenuItemImageClicked(
                            menuItemData,
                            menuItemViewHolder.getAdapterPosition(),
                            menuItemViewHolder.dataHolder.menuItemData?.imageExpanded == true
                        )
                    }
                    // Runs after the listener call, whether or not a listener is set.
                    menuItemViewHolder.refreshImageState()
                }
            }
            11 -> {
                val savingsViewHolder = target as SavingsViewHolder
                val interaction = savingsViewHolder.interaction
                // The order of these checks sets the priority: the suffix icon in the transition
                // title comes first, then the right button, then the whole item. The return ends
                // onClick once the suffix icon is handed to the interaction. Without an
                // interaction, the icon tap is still tracked and control falls through to the
                // checks below.
                if (savingsViewHolder.savingsData?.transitionData?.data?.titleData?.suffixIcon != null) {
                    UiKitUtils.trackSnippetEvent(
                        savingsViewHolder.savingsData?.transitionData?.data?.titleData
                        ?.suffixIcon,
                        "tap", null, null, null
                    )
                    if (interaction != null) {
                        interaction.onSuffixIconClicked(
                            savingsViewHolder.savingsData?.transitionData?.data
                            ?.titleData
                            ?.suffixIcon
                            ?.clickAction, savingsViewHolder.savingsData?.loaderSourceId
                        )
                        return
                    }
                }
                // The right button's tap is tracked even when there is no interaction, and each
                // callback carries loaderSourceId along with its action.
                if (savingsViewHolder.savingsData?.rightButtonData != null) {
                    UiKitUtils.trackSnippetEvent(savingsViewHolder.savingsData?.rightButtonData, "tap", null, null, null)
                    if (interaction != null) {
                        interaction.onRightButtonClicked(
                            savingsViewHolder.savingsData?.rightButtonData, savingsViewHolder.savingsData?.loaderSourceId
                        )
                    }
                } else if (interaction != null) {
                    interaction.onSavingsItemClicked(
                        savingsViewHolder.savingsData?.clickActionData, savingsViewHolder.savingsData?.loaderSourceId
                    )
                }
            }
            12 -> {
                val goldItemViewHolder = target as CartGoldItemViewHolder
                // The tap is tracked even when the gold item data or the interaction is null. The
                // interaction then receives the possibly null item data.
                UiKitUtils.trackSnippetEvent(goldItemViewHolder.goldItemData?.rightButtonData, "tap", null, null, null)
                if (goldItemViewHolder.interaction != null) {
                    goldItemViewHolder.interaction!!.onGoldButtonClicked(goldItemViewHolder.goldItemData)
                }
            }
            13 -> {
                val makeOrderDialog = target as MakeOrderDialog
                // Marks the dialog cancelled and resets any progress bar to 0 before logging,
                // tracking and dismissing.
                makeOrderDialog.isCancelled = true
                val progressBar = makeOrderDialog.progressBar
                if (progressBar != null) {
                    progressBar.clearAnimation()
                    progressBar.progress = 0
                }
                // Only the event name and action are supplied; every other argument is null.
                OrderingAnalytics.instance.logEvent(
                    "MakeOrderCancelDialog",
                    "cancelled",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                )
                // The cancel is reported with a null argument, and only when a cart tracker
                // exists.
                if (makeOrderDialog.cartTracker != null) {
                    makeOrderDialog.cartTracker!!.trackCancel(null)
                }
                makeOrderDialog.dismiss()
            }
            14 -> {
                val promoActivity = target as PromoActivity
                // Hides the keyboard first and then runs the activity's back handling.
                CommonsViewHelper.hideKeyboard(promoActivity)
                promoActivity.onBackPressed()
            }
            15 -> {
                val clearCartBottomSheet = target as ClearCartBottomSheet
                // The button click is tracked before the listener check, so it is recorded even
                // when no listener is set.
                clearCartBottomSheet.trackButtonClick("1")
                val buttonClickListener = clearCartBottomSheet.listener
                if (buttonClickListener != null) {
                    // Passes the top button's action, or null when the sheet data or the top
                    // button is missing.
                    val clickAction =
                        if (clearCartBottomSheet.sheetData != null && clearCartBottomSheet.sheetData!!.topButton != null) clearCartBottomSheet.sheetData!!.topButton!!.clickAction else null as ActionItemData?
                    buttonClickListener.onButtonClicked(clickAction)
                }
                // The flag is set to false before dismiss() runs. The sheet is dismissed whether
                // or not a listener existed.
                clearCartBottomSheet.notifyOnDismiss = false
                clearCartBottomSheet.dismiss()
            }
            16 -> {
                val fullScreenVideoPlayer2Activity = target as FullScreenVideoPlayer2Activity
                fullScreenVideoPlayer2Activity.onBackPressed()
            }
            17 -> {
                // The target can be any function with no arguments, and its result is ignored.
                val clickAction = target as Function0<*>
                clickAction.invoke()
            }
            18 -> {
                val cartLocationVH = target as CartLocationVH
                var handled = false
                val cartLocationData = cartLocationVH.cartLocationData
                // The interaction path is taken only when the checkbox container and its click
                // action exist and an interaction is set. Otherwise handled stays false.
                if (cartLocationData != null && cartLocationData.bottomCheckboxContainer != null && cartLocationData.bottomCheckboxContainer!!.clickAction != null) {
                    val interaction = cartLocationVH.interaction
                    if (interaction != null) {
                        cartLocationVH.bottomCheckBox.isChecked
                        // The interaction receives the container data, not the checkbox's checked
                        // state.
                        interaction.onBottomCheckboxToggled(cartLocationVH.cartLocationData?.bottomCheckboxContainer)
                        handled = true
                    }
                }
                // Without a checkbox action the plain toggle is flipped instead
                if (!handled) {
                    // For example, a checked selection button becomes unchecked.
                    cartLocationVH.selectionButton.isChecked = !cartLocationVH.selectionButton.isChecked
                }
            }
            19 -> {
                val globalRadiusGoldWidget = target as GoldToggleWidget
                // Flips the widget's switch to the opposite state.
                globalRadiusGoldWidget.toggleSwitch.toggle()
            }
            20 -> {
                val chatSdkShareLocationActivity = target as ChatSdkShareLocationActivity
                // Tracks the tap before asking the activity for the current location with true.
                ChatTracker.trackEvent(
                    "LOCATION_MY_LOCATION_CLICKED",
                    null,
                )
                chatSdkShareLocationActivity.fetchCurrentLocation(true)
            }
            21 -> {
                // The fragment's own static handler is called, receiving the target cast as
                // nullable.
                AddAttachmentFragment.onViewClicked(target as AddAttachmentFragment?)
            }
            22 -> {
                val chatSDKDialogFragment = target as ChatSDKDialogFragment
                val dialogListener = chatSDKDialogFragment.listener
                if (dialogListener != null) {
                    // The dialog fragment passes itself as the callback argument. With no
                    // listener, the click has no effect.
                    dialogListener.onActionClicked(chatSDKDialogFragment)
                }
            }
            23 -> {
                val imageBubbleSnippet = target as ImageBubbleSnippet
                val imageBubbleData = imageBubbleSnippet.currentData
                // Both the bubble's data and its interaction must be present for the click to be
                // forwarded.
                if (imageBubbleData != null && imageBubbleSnippet.interaction != null) {
                    imageBubbleSnippet.interaction!!.onImageBubbleClicked(imageBubbleData)
                }
            }
            24 -> {
                val resPageV2Fragment = target as ResPageV2Fragment
                val interaction = resPageV2Fragment.interaction
                // An interaction takes precedence. Only without one does the fragment fall back to
                // the activity's back press, and only while it is attached and its activity is
                // neither finishing nor destroyed.
                if (interaction != null) {
                    interaction.onBackClicked()
                } else if (resPageV2Fragment.isAdded()) {
                    val activity = resPageV2Fragment.getActivity()
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        activity.onBackPressed()
                    }
                }
            }
            25 -> {
                val smartViewFragment = target as SmartViewFragment
                // The action is looked up at the view model's selected position. When the lookup
                // yields null, no action is handled.
                val actionItemData =
                    ListUtils2.getItemSafely(smartViewFragment.getViewModel().selectedPosition, smartViewFragment.getViewModel().actionItems) as ActionItemData?
                if (actionItemData != null) {
                    smartViewFragment.handleActionItem(actionItemData)
                }
            }
            26 -> {
                val locationSearchViewHolder = target as LocationSearchViewHolder
                if (locationSearchViewHolder.interaction != null) {
                    // The same fixed source string is passed on every click.
                    locationSearchViewHolder.interaction!!.onLocationItemClicked("location_page")
                }
            }
            27 -> {
                val photoViewHolder = target as PhotoViewHolder
                val photo = photoViewHolder.photo
                // The click is forwarded with the holder's adapter position, and only when both
                // the photo and the interaction are present.
                if (photo != null && photoViewHolder.interaction != null) {
                    photoViewHolder.interaction!!.onPhotoClicked(photo, photoViewHolder.getAdapterPosition())
                }
            }
            28 -> {
                val zMenuGallery = target as ZMenuGallery
                val viewPager = zMenuGallery.viewPager
                // Moves the gallery back by one page. For example, from page 3 the pager goes to
                // page 2.
                viewPager.currentItem = viewPager.getCurrentItem() - 1
            }
            else -> {
                // Handles every caseId not matched above, calling the snippet click handler with
                // 2.
                val feedSnippetViewHolder = target as FeedSnippetViewHolder
                feedSnippetViewHolder.handleSnippetClick(2)
            }
        }
    }
}
