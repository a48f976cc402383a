/*
 * Routes clicks from many unrelated screens through one View.OnClickListener: the integer kind
 * chosen at construction picks a branch in onClick, which casts first and second to the types that
 * branch expects and calls into them. The pair order differs by branch, so the objects passed in
 * must match the kind exactly or the casts throw ClassCastException. No state is kept between
 * clicks; each branch reads or writes only the objects it was given, plus static helpers for
 * permissions, calls, analytics and the payment service. Kinds with no branch of their own,
 * including 4, negatives and anything above 17, fall to the final else branch.
 */
package com.application.zomato.red.screens.refundMembership.view

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.text.selection.c_2
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetType2View
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingView
import com.daldelia.quickdelivery.ui.screens.cart.utils.CartMetaMapper
import com.daldelia.quickdelivery.ui.screens.cart.views.CartFragment
import com.daldelia.quickdelivery.ui.widgets.BType115Meta
import com.library.zomato.ordering.menucart.rv.data.BaseExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderRailRVData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemWithPopupData
import com.library.zomato.ordering.menucart.rv.viewholders.ExpandableHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.PreviousOrderRailViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartRemovableBillItemViewHolder
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivityHolder
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.order.ordersummary.OrderSummaryCallAdapter
import com.library.zomato.ordering.order.ordersummary.data.OrderSummaryCallData
import com.library.zomato.ordering.order.ordersummary.viewholder.OrderSummaryCallViewHolder
import com.library.zomato.ordering.postordercart.view.POCFragment
import com.zomato.android.zcommons.permissions.PermissionChecks
import com.zomato.android.zcommons.permissions.StoragePermissionHelper
import com.zomato.android.zcommons.permissions.StoragePermissionMediaType
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipPopup
import com.zomato.android.zcommons.zcaller.CallHelper
import com.zomato.chatsdk.chatuikit.data.ActionableIcon
import com.zomato.chatsdk.chatuikit.helpers.ChatUiViewHelper
import com.zomato.chatsdk.chatuikit.rv.viewholders.ActionableIconViewHolder
import com.zomato.commons.network.Resource
import com.zomato.dining.resPageV2.BottomContainer
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.gamification.handcricket.room.HCRoomFragment
import com.zomato.gamification.handcricket.room.HCRoomState
import com.zomato.library.mediakit.reviews.writereview.WriteReviewAlertHandler
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType4Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder
import java.lang.ref.WeakReference
import okhttp3.FormBody
import payments.zomato.paymentkit.common.GlobalConfig
import payments.zomato.paymentkit.tokenisation.FullPageOptInData
import payments.zomato.paymentkit.tokenisation.TokenisationOptInBottomSheetFragment
import payments.zomato.paymentkit.tokenisation.TokenisationOptInCallback
import payments.zomato.paymentkit.tracking.PaymentAnalytics

// Shared click listener: kind selects the handler, first and second are the objects that handler works on
class RefundActionClickListener(val kind: Int, val first: Any?, val second: Any?) : View.OnClickListener {

    /**
     * Builds the kind 9 listener; the button data goes into first and the fragment into second,
     * the same order branch 9 casts them back in.
     */
    constructor(fragment: POCFragment, buttonData: ButtonData) : this(9, buttonData, fragment)

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val buttonData = first as ButtonData
                val fragment = second as ProMembershipRefundFragment
                val clickAction = buttonData.clickAction
                // Without a click action nothing happens: neither the interaction callback nor the
                // fragment's handler is called, and the interaction is told about the button
                // before the fragment acts on it.
                if (clickAction != null) {
                    fragment.interaction?.onButtonClicked(buttonData)
                    fragment.handleClickAction(clickAction)
                }
            }
            1 -> {
                val snippetView = first as CrystalSnippetType2View
                // second may be null; the nullable snippet data is passed on unchanged to the
                // interaction.
                val snippetData = second as CrystalSnippetDataType2?
                snippetView.interaction?.onLeftImageClicked(snippetData)
            }
            2 -> {
                val settingView = first as PrintSettingView
                // A null choice passes a null choice type on to the interaction.
                val choiceData = second as PrintSettingData.SettingData.RightSectionData.ChoiceData?
                settingView.interaction?.onColorSettingClicked(choiceData?.choiceType)
            }
            3 -> {
                val fragment = first as CartFragment
                // The meta, possibly null, is first mapped by CartMetaMapper into action data that
                // the fragment then handles.
                val meta = second as BType115Meta?
                fragment.handleActionData(CartMetaMapper.map(meta))
            }
            5 -> {
                val viewHolder = first as ExpandableHeaderViewHolder
                val headerData = second as BaseExpandableHeaderData?
                viewHolder.onHeaderClicked(headerData)
            }
            6 -> {
                val railData = first as PreviousOrderRailRVData
                val viewHolder = second as PreviousOrderRailViewHolder
                // maxLimit is set to 0 on the rail data before rebinding, so the holder binds
                // again from the changed value.
                railData.maxLimit = 0
                viewHolder.bindData(railData)
            }
            7 -> {
                val viewHolder = first as CartRemovableBillItemViewHolder
                val billItemData = second as CartRemovableBillItemWithPopupData
                viewHolder.listener.onBillItemClicked(billItemData)
            }
            8 -> {
                val adapter = first as OrderSummaryCallAdapter
                val viewHolder = second as OrderSummaryCallViewHolder
                val listener = adapter.callListener
                // With no call listener on the adapter, the click is ignored.
                if (listener != null) {
                    // The row is looked up by the holder's current adapter position, and its item
                    // must be OrderSummaryCallData.
                    val phoneNumbers = (adapter.items[viewHolder.adapterPosition] as OrderSummaryCallData).phoneNumbers
                    val callMaskingEnabled = (adapter.items[viewHolder.adapterPosition] as OrderSummaryCallData).isCallMaskingEnabled
                    val sourceType = adapter.sourceType
                    // The listener must be an OrderSummaryActivityHolder whose activity is an
                    // OrderSummaryActivity; these fields are written before the permission check,
                    // so they hold the clicked row's values even when no call is started.
                    val activity = (listener as OrderSummaryActivityHolder).activity as OrderSummaryActivity
                    activity.callPhoneNumbers = phoneNumbers
                    // If turning sourceType into text throws, the string -1 is stored instead.
                    try {
                        activity.callSourceType = sourceType.toString()
                    } catch (e: Exception) {
                        activity.callSourceType = "-1"
                    }
                    activity.callMaskingEnabled = callMaskingEnabled
                    // A call starts only when call permission is already granted; masked calls go
                    // through the activity's helper with its masked call parameters, others
                    // through a new CallHelper with the raw numbers and source type.
                    if (PermissionChecks.checkCallPermission(activity)) {
                        if (callMaskingEnabled) {
                            activity.callMaskingHelper.startMaskedCall(activity.maskedCallParams, phoneNumbers)
                        } else {
                            CallHelper(activity, phoneNumbers, sourceType).startCall()
                        }
                    }
                }
            }
            9 -> {
                val fragment = second as POCFragment
                val buttonData = first as ButtonData
                // The view model records the button click before handling its click action, with
                // null as the second argument.
                fragment.getViewModel().onButtonClicked(buttonData)
                fragment.getViewModel().handleClickAction(buttonData.clickAction, null)
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val launcher = first as ActivityResultLauncher<Array<String>>?
                val mediaType = second as StoragePermissionMediaType
                // A null launcher is passed through as is, together with the requested media type.
                StoragePermissionHelper.requestStoragePermission(launcher, mediaType)
            }
            11 -> {
                val actionListener = first as NitroTooltipPopup.ActionListener?
                val helper = second as NitroTooltipHelper
                // With no action listener the tooltip stays open; otherwise the action runs first
                // and then the helper's current tooltip, if any, is dismissed.
                if (actionListener != null) {
                    actionListener.onAction()
                    helper.tooltip?.dismiss()
                }
            }
            12 -> {
                val viewHolder = first as ActionableIconViewHolder
                val actionableIcon = second as ActionableIcon
                // The interaction gets the icon's action and a weak reference to the holder's
                // container view, so it does not keep that view reachable.
                viewHolder.interaction?.onActionableIconClicked(actionableIcon.action, WeakReference(viewHolder.containerView))
                // This branch and kind 13 need a non-null view, since both dereference it with !!.
                ChatUiViewHelper.handleViewClick(view!!)
            }
            13 -> {
                val fragment = first as ResPageV2Fragment
                val bottomContainer = second as BottomContainer
                // A keyboard-tap haptic fires first, then button2's click action, if any, is
                // handed to the fragment's static handler with its activity, and the click on
                // button2 is tracked last.
                view!!.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                val button2 = bottomContainer.button2
                ResPageV2Fragment.handleClickAction(fragment, button2?.clickAction, fragment.activity)
                c_2.g?.getTrackingProvider()?.trackClick(bottomContainer.button2)
            }
            14 -> {
                val fragment = first as HCRoomFragment
                val roomState = second as HCRoomState
                // The game button enters its loading state before the room action runs; the action
                // comes from the enabled button of the first button container, and any missing
                // link in that chain passes null.
                fragment.gameButton?.setLoadingState(true)
                HCRoomFragment.handleRoomClickAction(
                    fragment,
                    roomState.centerContainer?.buttonContainer1?.enabledButton?.clickAction
                )
            }
            15 -> {
                val alertHandler = first as WriteReviewAlertHandler
                val alertData = second as AlertData
                // Only the alert's neutral action is forwarded; a missing neutral action passes
                // null to the listener.
                alertHandler.listener.handleClickAction(alertData.neutralAction?.clickAction)
            }
            16 -> {
                val card = first as ZV2RestaurantCardType4
                val actionItemData = second as ActionItemData
                // The click on the card's bottom container is tracked before the listener handles
                // the action item.
                c_2.g?.getTrackingProvider()?.trackClick(card.currentData?.bottomContainer)
                card.listener?.onBottomContainerClicked(actionItemData)
            }
            17 -> {
                val viewHolder = first as HorizontalListOverlayViewHolder
                val layoutData = second as BGLayoutType4Data
                // The layout's click action goes to the interaction; when the holder has no
                // interaction nothing happens.
                viewHolder.interaction?.onBGActionButtonClicked(layoutData.clickAction)
            }
            else -> {
                // Every kind not matched above lands here, so first and second must be the
                // tokenisation fragment and its opt-in data.
                val fragment = first as TokenisationOptInBottomSheetFragment
                val fullPageOptInData = second as FullPageOptInData
                // The tap is logged with the order id and source from the fragment's init data
                // before the view model check, so it is recorded even when no request is sent.
                PaymentAnalytics.trackEventWithAllParams(
                    "SDKSecureMyCardTapped",
                    fragment.initData?.orderId,
                    fragment.initData?.source
                )
                val viewModel = fragment.viewModel
                if (viewModel != null) {
                    val trackId = fullPageOptInData.bottomButton1.clickAction?.cardTokenisationData?.trackId
                    val cardId = fullPageOptInData.bottomButton1.clickAction?.cardTokenisationData?.cardId
                    // Only ids that are present are added: with trackId null and cardId c1, the
                    // form body carries just card_id=c1.
                    val builder = FormBody.Builder()
                    if (trackId != null) {
                        builder.add("track_id", trackId)
                    }
                    if (cardId != null) {
                        builder.add("card_id", cardId)
                    }
                    val body = builder.build()
                    val repository = viewModel.repository
                    // Loading is posted to the repository's live data before the request is
                    // queued, and TokenisationOptInCallback receives that same repository.
                    repository.optInLiveData.value = Resource.loading()
                    GlobalConfig.paymentService?.optInTokenisation(body)?.enqueue(TokenisationOptInCallback(repository))
                }
            }
        }
    }
}
