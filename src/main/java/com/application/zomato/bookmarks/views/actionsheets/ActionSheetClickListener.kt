/*
 * Turns one shared View.OnClickListener into about thirty handlers. The type value fixed at
 * construction chooses which class target is cast to and which of its methods runs on each click.
 * Types 0 through 28 each have a branch, and any other value falls to the
 * ImageTextSnippetType32View branch. The casts are unchecked, so a target that does not match its
 * type throws ClassCastException on the click, not when the listener is built. Most branches
 * forward to the target's own method or optional interaction. Some send a tracking event first,
 * and the story and audio branches change target state in a fixed order.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.application.zomato.bookmarks.BookmarkTrackingHelper
import com.application.zomato.feedback.FeedbackPage
import com.application.zomato.language.sideProfile.genericFormV2.GenericFormActivityV2
import com.application.zomato.language.sideProfile.genericFormV2.RemovePictureDialogListener
import com.application.zomato.tabbed.home.HomeLocationFragment
import com.application.zomato.tabbed.home.ZFloatingVideoView
import com.application.zomato.user.EditProfileActivity
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.CartDeliverySnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typeaspirationcard.TypeAspirationCardSnippet
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedActivity
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TablesTracker
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.menucart.gold.views.GoldPlanView
import com.library.zomato.ordering.menucart.rv.viewholders.MenuActionButtonViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.OrderPromoViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemBottomSectionViewHolder
import com.library.zomato.ordering.menucart.views.CartActionBottomSheet
import com.library.zomato.ordering.nitro.menu.MenuButton
import com.library.zomato.ordering.order.OrderChangedDialogFragment
import com.library.zomato.ordering.uikit.UiKitUtils
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.zomato.android.locationkit.utils.LocationSessionHandler
import com.zomato.android.zcommons.zStories.ZStoryFragmentType2
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.chatuikit.molecules.AgentDetailsView
import com.zomato.chatsdk.chatuikit.snippets.ChatBubbleSnippet
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.library.locations.search.recyclerview.data.PinnedInnerLocationItemView
import com.zomato.restaurantkit.newRestaurant.viewmodel.MerchantEventViewModel
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.snippets.dialog.DialogSnippet
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetType32View
import com.zomato.zdatakit.utils.Utils
import kotlin.jvm.functions.Function0

/**
 * Click listener shared by many screens; [type] selects how [target] handles the click.
 */
class ActionSheetClickListener(@JvmField val target: Any, @JvmField val type: Int) : View.OnClickListener {

    /**
     * The view argument is ignored in every branch except 25, which passes it to the item view.
     */
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // Tracking is sent before dismiss; a null initModel passes null modal data to
                // trackClick.
                val bottomSheetBookmarkCollectionAction = target as BottomSheetBookmarkCollectionAction
                BookmarkTrackingHelper.trackClick(bottomSheetBookmarkCollectionAction.initModel?.modalData)
                bottomSheetBookmarkCollectionAction.dismiss()
            }
            1 -> {
                // Opens the chat deeplink from the feedback page's host activity, then logs
                // AppFeedbackChatTapped as a separate Jumbo event.
                Utils.openDeeplink((target as FeedbackPage).hostActivity, "zomato://zchat?service_type=elivery", null)
                val jumboEventBuilder = TablesTracker.builder()
                jumboEventBuilder.eventName = "AppFeedbackChatTapped"
                Jumbo.sendEvent(jumboEventBuilder.build())
            }
            2 -> {
                val genericFormActivityV2 = target as GenericFormActivityV2
                // The dialog's answer is handled by RemovePictureDialogListener bound to the same
                // activity, while the picture options are hidden as soon as show() returns,
                // without waiting for the answer.
                val builder = DialogSnippet.Builder(genericFormActivityV2)
                builder.title = AtomicInit.getString(R.string.remove_picture)
                builder.setMessage(R.string.logout_confirm)
                builder.setPositiveButtonText(R.string.remove)
                builder.setNegativeButtonText(R.string.cancel)
                builder.listener = RemovePictureDialogListener(genericFormActivityV2)
                builder.show()
                genericFormActivityV2.showPictureOptions(false)
            }
            3 -> {
                val homeLocationFragment = target as HomeLocationFragment
                // The event takes the fragment's own event name and the current location session
                // id, and is sent before onLocationClicked runs.
                val jumboEventBuilder = TablesTracker.builder()
                jumboEventBuilder.eventName = homeLocationFragment.trackingEventName
                jumboEventBuilder.sessionId = LocationSessionHandler.getSessionId()
                Jumbo.sendEvent(jumboEventBuilder.build())
                homeLocationFragment.onLocationClicked()
            }
            // Nothing happens when viewModelInteraction is null.
            4 -> {
                (target as ZFloatingVideoView).viewModelInteraction?.handleZoomClick()
            }
            5 -> {
                // Verification is delegated to the activity's phoneEmailVerifyActivity helper.
                val editProfileActivity = target as EditProfileActivity
                val phoneEmailVerifyActivity = editProfileActivity.phoneEmailVerifyActivity
                val verifyText = editProfileActivity.binding.verifyText
                phoneEmailVerifyActivity.onVerifyClicked()
            }
            // Re-dispatches the click to the snippet's actionView, so that view's own listener
            // decides the outcome.
            6 -> {
                (target as CartDeliverySnippet).binding.actionView.performClick()
            }
            // Calls the handler on the snippet class and passes the snippet itself.
            7 -> TypeAspirationCardSnippet.onCardClicked(target as TypeAspirationCardSnippet)
            // Lets any no-argument function act as the click target; its return value is
            // discarded.
            8 -> {
                (target as Function0<*>).invoke()
            }
            9 -> {
                (target as GenericBottomSheet).closeSheet(true)
            }
            10 -> {
                (target as FeedActivity).onBackPressed()
            }
            11 -> {
                val goldPlanView = target as GoldPlanView
                // While isClickDisabled is set the click is swallowed, but the animation on
                // animatedView is cleared in both cases.
                if (!goldPlanView.isClickDisabled) {
                    goldPlanView.interaction?.onClicked()
                }
                goldPlanView.animatedView.clearAnimation()
            }
            12 -> {
                (target as MenuActionButtonViewHolder).interaction?.onButtonClicked()
            }
            13 -> {
                val orderPromoViewHolder = target as OrderPromoViewHolder
                // The tap is tracked against the promo's action button, which is null when promo
                // is null, before the promo handler runs.
                UiKitUtils.trackButton(orderPromoViewHolder.promo?.promoActionButton, "tap", null, null, null)
                orderPromoViewHolder.onPromoClicked()
            }
            14 -> {
                val cartItemBottomSectionViewHolder = target as CartItemBottomSectionViewHolder
                // Tracks the right button, then forwards the same data, which may be null, to the
                // interaction.
                UiKitUtils.trackButton(cartItemBottomSectionViewHolder.data?.rightButton, "tap", null, null, null)
                cartItemBottomSectionViewHolder.interaction?.onRightButtonClicked(cartItemBottomSectionViewHolder.data)
            }
            // Nothing happens when the sheet's activity is null.
            15 -> {
                (target as CartActionBottomSheet).activity?.onBackPressed()
            }
            16 -> {
                (target as MenuButton).handleClick()
            }
            17 -> {
                val orderChangedDialogFragment = target as OrderChangedDialogFragment
                // Marks the action as taken, opens the menu with res_id, preferred_mode and an
                // OrderChanged flow tag, then finishes the host activity, so the screen that
                // hosted the dialog closes behind the menu.
                orderChangedDialogFragment.isActionTaken = true
                val bundle = Bundle()
                bundle.putInt("res_id", orderChangedDialogFragment.resId)
                bundle.putString("preferred_mode", orderChangedDialogFragment.preferredMode)
                bundle.putString("Flow", "OrderChanged")
                OrderSDK.openMenu(orderChangedDialogFragment.hostActivity, bundle, "Order_Changed_Dialog")
                orderChangedDialogFragment.hostActivity.finish()
            }
            18 -> {
                (target as TvShowDetailActivity).viewModel?.onBackClicked()
            }
            19 -> {
                val zStoryFragmentType2 = target as ZStoryFragmentType2
                // After the video has ended, a tap opens the story through storyInteraction.
                // Before that, the tap closes the story instead.
                if (zStoryFragmentType2.isVideoEnded) {
                    zStoryFragmentType2.storyInteraction?.onStoryClicked(zStoryFragmentType2.storyData)
                } else {
                    // Flags are set and the progress animator is cancelled before tracking, and
                    // tracking runs before onDestroy is called on the video view model, so
                    // position and state are read from it first.
                    zStoryFragmentType2.isClosed = true
                    zStoryFragmentType2.isPlaying = false
                    zStoryFragmentType2.progressAnimator?.cancel()
                    val trackingProvider = androidx.compose.foundation.text.selection.c_2.g?.getTrackingProvider()
                    if (trackingProvider != null) {
                        val storyData = zStoryFragmentType2.storyData
                        val playerHelper = zStoryFragmentType2.videoViewModel?.playerHelper
                        // The resume position falls back to 0 without a player helper. var7
                        // becomes the string "null" when videoViewModel is null, because toString
                        // is applied to the nullable result.
                        val position = if (playerHelper != null) playerHelper.getPlaybackInfo().resumePosition else 0L
                        trackingProvider.trackEvent(
                            storyData,
                            "tap3",
                            mapOf(
                                Pair("var3", position),
                                Pair("var7", zStoryFragmentType2.videoViewModel?.currentState().toString())
                            )
                        )
                    }
                    // The lifecycle observer is removed before onDestroy, so the fragment
                    // lifecycle does not call the view model again after it is destroyed; the
                    // close callback comes last.
                    zStoryFragmentType2.videoViewModel?.let { zStoryFragmentType2.lifecycle.removeObserver(it) }
                    zStoryFragmentType2.videoViewModel?.onDestroy()
                    zStoryFragmentType2.progressAnimator?.pause()
                    zStoryFragmentType2.storyCallback?.onStoryClosed()
                }
            }
            20 -> {
                val audioInputBottomSheetChatSDKFragment = target as AudioInputBottomSheetChatSDKFragment
                // A missing view model or live-data value counts as recording state 0.
                val recordingState = audioInputBottomSheetChatSDKFragment.viewModel?.recordingState?.value ?: 0
                // Permission result 0 is PackageManager.PERMISSION_GRANTED. With permission and
                // state 0 recording starts, with permission and any other state it stops, and
                // without permission the fragment asks for it whatever the state.
                if (ContextCompat.checkSelfPermission(ChatSdk.getApplication(), "android.permission.RECORD_AUDIO") == 0 && recordingState == 0) {
                    audioInputBottomSheetChatSDKFragment.viewModel?.startRecording()
                    audioInputBottomSheetChatSDKFragment.updateRecordingUi(true)
                } else if (ContextCompat.checkSelfPermission(ChatSdk.getApplication(), "android.permission.RECORD_AUDIO") == 0) {
                    audioInputBottomSheetChatSDKFragment.viewModel?.audioRecorder?.stopRecording()
                    audioInputBottomSheetChatSDKFragment.updateRecordingUi(false)
                } else {
                    audioInputBottomSheetChatSDKFragment.requestAudioPermission()
                }
            }
            21 -> {
                (target as AgentDetailsView).presenter?.onAgentDetailsClicked()
            }
            22 -> {
                val chatBubbleSnippet = target as ChatBubbleSnippet
                val baseBubbleData = chatBubbleSnippet.bubbleData
                // Nothing happens when bubbleData is null. Otherwise the bottom container is
                // reported, then cleared from the data and the view refreshed, so it disappears
                // after one tap.
                if (baseBubbleData != null) {
                    chatBubbleSnippet.interaction?.onBottomContainerClicked(baseBubbleData)
                    chatBubbleSnippet.bubbleData?.bottomContainerData = null
                    chatBubbleSnippet.refreshView()
                }
            }
            // Calls the confirm handler on the activity class and passes the activity itself.
            23 -> AddressFormActivity.onConfirmClicked(target as AddressFormActivity)
            24 -> {
                (target as UserAddressesActivity).onAddAddressClicked()
            }
            25 -> {
                val pinnedInnerLocationItemView = target as PinnedInnerLocationItemView
                val locationItemData = pinnedInnerLocationItemView.data
                // A null item is ignored. The clicked view is passed with !!, so this branch needs
                // a non-null view.
                if (locationItemData != null) {
                    pinnedInnerLocationItemView.onItemClicked(view!!, locationItemData)
                }
            }
            26 -> (target as MerchantEventViewModel).openEvent()
            27 -> {
                (target as CrystalVideoSnippetType1).handleVideoControlsVisibility(true)
            }
            28 -> {
                val interactiveSnippetType3 = target as InteractiveSnippetType3
                // The dropdown data comes from currentData and may be null; the snippet itself is
                // passed as the second argument.
                interactiveSnippetType3.showRadioDropdown(interactiveSnippetType3.currentData?.radioDropdownObject, interactiveSnippetType3)
            }
            else -> {
                // Fallback for every unmatched type, negative values included. Tracking is skipped
                // when the provider lookup gives null, and the interaction always receives
                // currentData, which may be null.
                val imageTextSnippetType32View = target as ImageTextSnippetType32View
                androidx.compose.foundation.text.selection.c_2.g?.getTrackingProvider()
                    ?.trackClick(imageTextSnippetType32View.currentData?.bottomButton)
                imageTextSnippetType32View.interaction?.onSnippetType32BottomButtonClicked(imageTextSnippetType32View.currentData)
            }
        }
    }
}
