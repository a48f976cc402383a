package com.application.zomato.language.sideProfile

import android.app.Activity
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.core.app.ActivityCompat
import com.application.zomato.R
import com.application.zomato.qrScanner.view.QrActionRunnable
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.trainOrdering.TrainOrderingFragment
import com.application.zomato.user.profile.view.UserProfileHeaderView
import com.application.zomato.utils.LocaleUtils
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.TypeHeaderHolder
import com.library.zomato.jumbo2.tables.MenuARMetrics
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCustomizationAccordionViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuInterstitialItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuRecommendedItemV3ViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuSubcategoryRailItemView
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartBillDropdownHelper
import com.library.zomato.ordering.menucart.rv.viewholders.cart.FeedbackCartHolder
import com.library.zomato.ordering.menucart.views.CartFragment
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet
import com.library.zomato.ordering.postordercart.view.POCFragment
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.library.zomato.ordering.smartmenu.helpers.SmartMenuMetrics
import com.library.zomato.ordering.utils.ZTracker
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.permissions.PermissionChecks
import com.zomato.arkit.baseHelpers.ArThreeDViewHelper
import com.zomato.chatsdk.activities.NewTicketActivity
import com.zomato.chatsdk.activities.fragments.MessageFeedbackFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker
import com.zomato.chatsdk.chatuikit.atoms.ChatFormButton
import com.zomato.chatsdk.chatuikit.helpers.ChatUiViewHelper
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.gamification.trivia.views.TriviaToolbar
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.UploadProgressViewHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType4ViewHolder
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackRateViewHolder
import com.zomato.ui.atomiclib.data.action.APICallMultiActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.RadioButton3Snippet
import com.zomato.ui.atomiclib.utils.ListUtils2
import java.util.Locale

class ViewClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> with(target as ChooseLanguageActivity) {
                ZTracker.trackLanguageChange(
                    LocaleUtils.getAppLanguage(), LocaleUtils.getDeviceLanguage(
                        this
                    ), resources.configuration.layoutDirection.toString(), Locale.getDefault()
                        .toLanguageTag(), this.toString(), "true", "false", source
                )
                finish()
            }
            1 -> with(target as QrCaptureActivity) {
                if (currentState != "expanded") {
                    currentState = "expanded"
                    isUpdatingText = true
                    for (zTextInputField in inputFields) {
                        zTextInputField.editText?.setText("")
                    }
                    submitButton?.setButtonColor(ResourceUtils.getColor(R.color.sushi_grey_400))
                    isUpdatingText = false
                    hintView?.visibility = View.GONE
                    fadeView?.run {
                        alpha = 0f
                        visibility = View.VISIBLE
                        animate()?.alpha(1f)?.setDuration(150L)
                            ?.withEndAction(
                                QrActionRunnable(
                                    this@with, 0
                                )
                            )
                            ?.start()
                    }
                }
            }
            2 -> with(target as TabsFragment) {
                onSearchBarClicked(null)
            }
            3 -> (target as TrainOrderingFragment).run {
                val pnrNumber = pnrInputField?.editText?.text?.toString().orEmpty()
                val buttonData = submitButton?.button?.currentData
                if (pnrNumber.isNotBlank()) {
                    AtomicInit.providerHolder?.getTrackingProvider()
                        ?.trackClick(buttonData, mapOf("pnr" to pnrNumber))
                }
                submitButton?.button?.currentData?.clickAction?.let { clickAction ->
                    submitButton?.showLoader(true)
                    handleClickAction(clickAction)
                }
                Unit
            }
            4 -> (target as UserProfileHeaderView).run {
                currentData?.let { viewModel ->
                    val listener = viewModel.followUserEditInterface
                    if (listener != null && !TextUtils.isEmpty(viewModel.profileId)) {
                        listener.onProfileHeaderClicked(viewModel.profileId)
                    }
                }
                Unit
            }
            5 -> (target as TypeHeaderHolder).run {
                interaction?.onRightButtonClicked(data)
            }
            6 -> with((target as com.google.android.exoplayer2.ui.k_2.a_2).`this$0$`) {
                val player = S0
                if (player != null && player.isCommandAvailable(29)) {
                    val trackSelectionParameters = S0.trackSelectionParameters
                    // Clears the audio overrides so the audio track goes back to "Auto"
                    S0.trackSelectionParameters = trackSelectionParameters.a().b(1).h(1).a()
                    f.e[1] = resources.getString(R.string.exo_track_selection_auto)
                    k.dismiss()
                }
            }
            7 -> InstructionsFragment.handleViewClick(target as InstructionsFragment)
            8 -> (target as MenuInterstitialItemViewHolder).run {
                interstitialItemData?.let { itemData ->
                    itemClickListener?.onMenuItemClicked(itemData, adapterPosition)
                }
            }
            9 -> (target as MenuCustomizationAccordionViewHolder).run {
                snippet?.let { it.currentlyExpanded = !it.currentlyExpanded }
                updateExpandedState(snippet?.currentlyExpanded, true)
            }
            10 -> (target as MenuSubcategoryRailItemView).run {
                menuInteractionListener?.onSubcategoryClicked(data)
            }
            11 -> (target as MenuRecommendedItemV3ViewHolder).run {
                itemDataHolder.menuItemData?.let { menuItemData ->
                    quantityClickInterface?.onMenuItemImageV3Clicked(
                        menuItemData,
                        recommendedItem?.positionInRecommendationList
                            ?: adapterPosition,
                        itemDataHolder.menuItemData?.imageExpanded == true,
                        true,
                        recommendedItem?.parentMenuItemData?.id,
                        1,
                        "IMAGE"
                    )
                    refreshImageState()
                }
            }
            12 -> (target as FeedbackCartHolder).run {
                val billItem = billItemData
                if (billItem != null && !billItem.dropdownSnippetList.isNullOrEmpty()) {
                    billItem.dropdownData?.let { dropdownData ->
                        dropdownData.isExpanded = billItem.dropdownData?.isExpanded?.let { !it }
                    }
                    if (billItem.dropdownData?.isExpanded == true) {
                        CartBillDropdownHelper.expandDropdown(billItem, true)
                    } else {
                        CartBillDropdownHelper.collapseDropdown(billItem, true)
                    }
                    dropdownHelper.updateBillItem(billItem, true, true)
                }
            }
            13 -> (target as CartFragment).run {
                getViewModel()?.handleBackPress(
                    false
                )
                activity?.onBackPressed()
            }
            14 -> SpecialInstructionsBottomSheet.onSheetAction(target as SpecialInstructionsBottomSheet)
            15 -> (target as POCFragment).run {
                activity?.onBackPressed()
            }
            16 -> (target as SmartMenuFragment).run {
                val menuItemData = ListUtils2.getItemSafely(currentPosition, menuItems) as MenuItemData?
                val arSharePostBody = menuItemData?.sharingMetaData?.arSharePostBody

                val actionData = cartRepository?.getSocialButtonMap()?.get("share")
                    ?.buttonConfig?.buttonStateON?.icon?.clickAction?.actionData
                val apiCallActionData = actionData as? APICallMultiActionData

                val updatedActionData = APICallMultiActionData(
                    apiCallActionData?.url,
                    arSharePostBody,
                    apiCallActionData?.type
                )

                actionCallback?.onActionItemClicked(
                    ActionItemData(
                        actionData = updatedActionData
                    )
                )

                val itemId = ArThreeDViewHelper.arSessionId.toString()
                val modelId = threeDHelper?.modelId
                val resId = cartRepository?.restaurant?.id
                SmartMenuMetrics.trackEvent(
                    MenuARMetrics.EventName.EVENT_SHARE,
                    resId,
                    itemId,
                    modelId,
                    threeDHelper?.uuid
                )
                Unit
            }
            17 -> (target as GenericFormBottomSheet).closeSheet()
            18 -> (target as Activity).run {
                // Below Android 12 only the first permission is requested
                val isBelowS = Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                val permissions = PermissionChecks.requiredPermissions

                if (isBelowS) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(permissions[0]),
                        3
                    )
                } else {
                    ActivityCompat.requestPermissions(
                        this,
                        permissions,
                        3
                    )
                }
            }
            19 -> (target as NewTicketActivity).run {
                ChatTracker.trackEvent(
                    "TICKET_PAGE_LEFT_BUTTON_CLICKED"
                )
                onBackPressed()
            }
            20 -> (target as MessageFeedbackFragment).run {
                ChatUiViewHelper.closeFragment(this)
            }
            21 -> (target as ChatFormButton).run {
                interaction?.onButtonClicked(buttonData)
            }
            22 -> (target as ChatInputSnippet).run {
                (interaction as? ChatInputSnippet.ChatInputInteraction)?.let { chatInteraction ->
                    val message = inputTextField?.text?.toString()?.trim() ?: ""
                    chatInteraction.onSendClicked(
                        message,
                        replyData,
                        if (isAudioInputEnabled && isInputEmpty()) {
                            ChatInputSnippet.RightIconTypes.AUDIO_ICON
                        } else {
                            ChatInputSnippet.RightIconTypes.SEND_ICON
                        }
                    )
                }
                setReplyModeActive(false)
                resetInput()
            }
            23 -> (target as TriviaToolbar).run {
                callback?.let { actionInterface ->
                    actionInterface.onIconClicked(
                        v!!,
                        toolbarData?.rightIconArray?.let { ListUtils2.getItemOrNull(0, it) }
                    )
                }
            }
            24 -> (target as com.zomato.library.locations.address.snippets.locationheadertype1.LocationHeaderHolder).run {
                interaction?.onLocationHeaderType1Clicked(data)
            }
            25 -> with(target as RestaurantActivity) {
                if (!isFinishing) {
                    onBackPressed()
                }
                Unit
            }
            26 -> (target as UploadProgressViewHolder).run {
                listener?.let { progressListener ->
                    uploadProgressData?.state
                    progressListener.onProgressTapped()
                }
                Unit
            }
            27 -> (target as FeedSnippetType4ViewHolder).run {
                snippetData?.clickAction?.let { clickAction ->
                    interaction?.onFeedSnippetType4ItemClicked(
                        clickAction,
                        snippetData?.feedPostTrackingDataList
                    )
                }
            }
            28 -> (target as FeedbackRateViewHolder).run {
                data?.let { rateData ->
                    if (rateData.isExpandable && !rateData.shouldDisableTap) {
                        interaction?.onRateSnippetClicked(rateData)
                    }
                }
            }
            else -> with(target as RadioButton3Snippet) {
                button.performClick()
            }
        }
    }
}
