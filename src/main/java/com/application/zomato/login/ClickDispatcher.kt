/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. The integer type
 * picks a branch, and each branch casts owner and payload to the classes it expects. A mismatched
 * pair, or a null where a non-null type is expected, makes the cast throw when the click happens.
 * Most branches forward the click to a listener or interaction object held by the owner, and some
 * also dismiss, open, re-render or track something. Any type outside 0 to 17, including negative
 * values, falls through to the last branch.
 */
package com.application.zomato.login

import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.Toast
import androidx.compose.foundation.text.selection.c_2
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingView
import com.daldelia.quickdelivery.ui.screens.cart.utils.CartUtils
import com.daldelia.quickdelivery.ui.screens.cart.views.CartFragment
import com.daldelia.quickdelivery.ui.widgets.BType115Meta
import com.library.zomato.ordering.menucart.models.CallServerStates
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoErrorData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartPromoErrorViewHolder
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.ServerFab
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.data.apiaction.ApiActionDataWithState
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.snippets.ImageBubbleSnippet
import com.zomato.dining.resPageV2.BottomContainer
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.library.mediakit.reviews.writereview.WriteReviewAlertHandler
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.CartButtonNetworkData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.accordion.type12.AccordionSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.accordion.type12.AccordionSnippetType12
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetType1
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippet
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.organisms.snippets.snackbar.type1.SnackbarSnippetType1
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.zdatakit.utils.Utils
import kotlin.jvm.internal.Ref
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderData
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderViewHolder

// Shared click listener: [type] selects the handler, [owner] and [payload] are the values it works on.
class ClickDispatcher(@JvmField val type: Int, @JvmField val owner: Any?, @JvmField val payload: Any?) : View.OnClickListener {

    /**
     * Each branch reads owner and payload in its own order, so the meaning of those two values
     * depends on type.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val sheet = owner as MoreLoginBottomSheet
                val loginOptionButton = payload as LoginOptionButtonV2
                // Nothing happens if the sheet is no longer attached or its activity is finishing
                // or destroyed, which keeps the listener call, dismiss and toast away from a dead
                // screen.
                val fragment: Fragment? = if (sheet.isAdded) sheet else null
                if (fragment != null) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        // Only an explicit true counts as enabled, so a null flag shows the
                        // disabled toast. The listener is told about the choice before the sheet
                        // is dismissed.
                        if (loginOptionButton.enabled == true) {
                            sheet.listenerRef?.get()?.onLoginOptionClicked(loginOptionButton)
                            sheet.dismiss()
                        } else {
                            Toast.makeText(fragment.requireContext(),
                                R.string.the_login_option_you_selected_is_temp_disabled, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            1 -> {
                val buttonData = owner as ButtonData
                val activity = payload as QrCaptureActivity
                val clickAction = buttonData.clickAction
                // A button without a click action does nothing.
                if (clickAction != null) {
                    val actionData = clickAction.actionData
                    // Deeplinks are opened directly with a bundle that marks the QR capture screen
                    // as the interaction source, and every other action type goes to the generic
                    // resolver.
                    if (actionData is DeeplinkActionData) {
                        val bundle = androidx.core.os.bundleOf("key_interaction_source" to "qr_capture")
                        Utils.openDeeplink(activity, actionData.url, bundle)
                    } else {
                        ActionItemResolver.resolve(clickAction, context = activity,
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                    }
                }
            }
            2 -> {
                val printSettingView = owner as PrintSettingView
                val choiceData = payload as PrintSettingData.SettingData.RightSectionData.ChoiceData?
                printSettingView.interaction?.onColorSettingClicked(choiceData?.choiceType)
            }
            3 -> {
                val fragment = owner as CartFragment
                val meta = payload as BType115Meta?
                fragment.handleActionData(CartUtils.getActionData(meta))
            }
            4 -> {
                val viewHolder = owner as CartPromoErrorViewHolder
                val promoErrorData = payload as CartPromoErrorData
                viewHolder.clickListener?.onPromoErrorButtonClicked(promoErrorData)
            }
            5 -> {
                val actionData = owner as ActionItemData
                val fragment = payload as BaseMenuCustomizationFragment
                // Only bottom-sheet action data opens anything. It is shown through the child
                // fragment manager, so the sheet belongs to the customization fragment.
                val bottomSheetData = actionData.actionData as? GenericBottomSheetData
                if (bottomSheetData != null) {
                    val sheet = GenericBottomSheetV2.newInstance(bottomSheetData)
                    sheet.show(fragment.childFragmentManager, "GenericBottomSheetV2")
                }
            }
            6 -> {
                val actionItemData = owner as ActionItemData
                val serverFab = payload as ServerFab
                // The completion listener is attached to the API data before the action is
                // resolved, but only when the action carries API data with state.
                val apiData = (actionItemData.actionData as? ApiActionDataWithState)?.apiData
                if (apiData != null) {
                    apiData.completionListener = ServerFab.ApiCompletionListener(actionItemData, serverFab)
                }
                ActionItemResolver.resolve(actionItemData, context = serverFab.context,
                    flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                // The FAB is set to the active state after resolving, whatever kind of action was
                // resolved.
                serverFab.updateState(CallServerStates.ACTIVE.value, true)
            }
            7 -> {
                val isDismissedFromCrossButton = owner as Ref.BooleanRef
                val helper = payload as NitroTooltipHelper
                // The shared flag is set before the tooltip is dismissed, so any code reading it
                // once the dismissal runs sees that the cross button caused it.
                isDismissedFromCrossButton.element = true
                helper.tooltip?.dismiss()
            }
            8 -> {
                val snippet = owner as ImageBubbleSnippet
                val imageBubbleData = payload as ImageBubbleDataInterface
                val currentData = snippet.currentData
                // When the snippet has current data, that data is flagged for download and
                // redrawn. The interaction callback still fires with the payload even when there
                // is no current data.
                if (currentData != null) {
                    currentData.shouldDownload = true
                    snippet.updateImage(currentData)
                }
                snippet.interaction?.onDownloadClicked(imageBubbleData)
            }
            9 -> {
                val fragment = owner as ResPageV2Fragment
                val bottomContainer = payload as BottomContainer
                // The haptic tap fires first, then button1's click action runs, then button1 is
                // tracked. A missing button1 passes null to both calls.
                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                val button1 = bottomContainer.button1
                ResPageV2Fragment.handleClickAction(fragment, button1?.clickAction, fragment.activity)
                c_2.g?.getTrackingProvider()?.trackClick(bottomContainer.button1)
            }
            10 -> {
                val handler = owner as WriteReviewAlertHandler
                val alertData = payload as AlertData
                // Only the alert's negative action is forwarded. If the alert has none, the
                // listener receives null.
                handler.listener.handleClickAction(alertData.negativeAction?.clickAction)
            }
            11 -> {
                val snippet = owner as AccordionSnippetType12
                val item = payload as AccordionSnippetDataType12.AccordionSnippetDataType12Item
                snippet.listener?.onAccordionSnippetType12ItemClicked(item.clickAction)
            }
            12 -> {
                val snippet = owner as CrystalSnippetType1
                val data = payload as CrystalSnippetDataType1
                snippet.listener?.onCrystalSnippet1Clicked(data)
                // Tracking runs after the listener call and is skipped when the data turns off
                // click tracking.
                if (!data.disableClickTracking()) {
                    c_2.g?.getTrackingProvider()?.trackClick(data)
                }
            }
            13 -> {
                val dropdown = owner as DropdownSnippet
                // Here payload is the row view to remove. The dropdown is notified after the view
                // leaves its container.
                val itemView = payload as View?
                dropdown.container?.removeView(itemView)
                dropdown.onItemRemoved()
            }
            14 -> {
                val card = owner as ZV2RestaurantCardType4
                val actionItemData = payload as ActionItemData
                // The card's bottom container is tracked from its current data, while the listener
                // gets the action passed in as payload.
                c_2.g?.getTrackingProvider()?.trackClick(card.currentData?.bottomContainer)
                card.listener?.onBottomContainerClicked(actionItemData)
            }
            15 -> {
                val snackbar = owner as SnackbarSnippetType1
                val tagData = payload as TagData?
                snackbar.listener?.onTagClicked(tagData?.clickAction)
            }
            16 -> {
                // Here owner and payload swap roles: owner is the listener, which may be null and
                // then nothing happens, and payload is the snippet whose current data is sent.
                val listener = owner as TicketSnippetType8.Listener?
                val snippet = payload as TicketSnippetType8
                listener?.onTicketSnippetType8Clicked(snippet.currentData)
            }
            17 -> {
                val cartButton = owner as GenericCartButton
                val stickyFooterItemData = payload as CartButtonNetworkData.StickyFooterDataItem
                cartButton.interaction?.onStickyFooterItemClicked(stickyFooterItemData.clickAction,
                    stickyFooterItemData.nativeActionData)
            }
            else -> {
                // Any type not matched above lands here, so a new type needs its own branch added
                // above this one.
                val listener = owner as TextHeaderViewHolder.Listener?
                val item = payload as TextHeaderData
                listener?.onItemClicked(item)
            }
        }
    }
}
