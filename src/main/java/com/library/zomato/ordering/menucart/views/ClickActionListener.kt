/*
 * Handles a button click for one of two host fragments, chosen by kind. Kind 0 treats the fragment
 * as an offer item selection sheet: it reports freebie additions and removals through the view
 * model's tracker, may send a cart dialog tracking event, calls the sheet's proceed callback and
 * may dismiss the sheet. Any other kind treats it as a referral scratch card: it resolves an
 * action item while the activity is alive, stores a tracking payload and reports the click. Both
 * fragment and extra are cast according to kind, so callers must pair them to match.
 */
package com.library.zomato.ordering.menucart.views

import androidx.compose.foundation.text.selection.c_2
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.analytics.OrderingAnalyticsTracker
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogTrackingData
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import android.view.View
import java.io.Serializable

class ClickActionListener(
    val fragment: Fragment,
    val buttonData: ButtonData?,
    val extra: Serializable?,
    val kind: Int,
    ) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Kind 0 handles the offer item selection sheet, any other kind the referral scratch card.
        when (kind) {
            0 -> {
                // A kind of 0 with another fragment type throws ClassCastException here, and extra
                // must be a String or null.
                val offerFragment = fragment as OfferItemSelectionSheetFragment
                val source = extra as String?

                val empty = OfferItemSelectionSheetFragment.Companion

                // Read before any freebie branch runs. It is only used further down, and only when
                // a proceed callback is set.
                val bottomSnippetData = offerFragment.viewModel?.getSheetModel()

                val deselectPrevious = offerFragment.viewModel?.freebieChanged?.value
                // The flags are checked in order: change, then removal, then addition. At most one
                // reporting branch runs per click.
                if (deselectPrevious == true) {
                    val vm = offerFragment.viewModel
                    if (vm != null) {
                        val repo = vm.repo
                        val freebie = repo.getFreebieAvailedByUser()
                        val resId = vm.resId
                        val cartManager = vm.freebieTracker
                        var oldPlansFreeItemName = ""
                        var itemName = ""
                        if (freebie != null) {
                            itemName = freebie.name.orEmpty()
                            // On a change, the freebie now availed is reported as added before the
                            // previous one is reported as removed.
                            cartManager.onFreebieAdded(
                                freebie,
                                resId,
                                vm.orderFlow
                            )
                        }
                        val previousFreebie = cartManager.lastFreebie
                        if (previousFreebie != null) {
                            oldPlansFreeItemName = previousFreebie.name.orEmpty()
                            cartManager.onFreebieRemoved(
                                previousFreebie,
                                resId,
                                vm.orderFlow
                            )
                        }

                        // lastFreebie is refreshed from the repo, so the next click compares
                        // against what is availed now.
                        cartManager.lastFreebie = repo.getFreebieAvailedByUser()
                        // The change message needs both names. An old name of "A" with a new name
                        // of "B" shows it, but an empty name on either side skips it.
                        if (oldPlansFreeItemName.isNotEmpty() &&
                            itemName.isNotEmpty()
                        ) {
                            repo.showFreebieFreeItemChangeIfAny(
                                repo.getLastAddedOrRemovedItem(), 1,
                                oldPlansFreeItemName, itemName
                            )
                        }
                    }
                } else if (offerFragment.viewModel?.freebieRemoved?.value == true) {
                    val vm = offerFragment.viewModel
                    if (vm != null) {
                        val cartManager = vm.freebieTracker
                        val previousFreebie = cartManager.lastFreebie
                        if (previousFreebie != null) {
                            cartManager.onFreebieRemoved(
                                previousFreebie,
                                vm.resId, vm.orderFlow
                            )
                        }
                        // After a removal, whatever the repo now reports, including null, becomes
                        // the last freebie.
                        cartManager.lastFreebie = vm.repo?.getFreebieAvailedByUser()
                    }
                } else if (offerFragment.viewModel?.freebieAdded?.value == true) {
                    val vm = offerFragment.viewModel
                    if (vm != null) {
                        val freebie = vm.repo.getFreebieAvailedByUser()
                        val cartManager = vm.freebieTracker
                        if (freebie != null) {
                            cartManager.onFreebieAdded(freebie,
                                vm.resId,
                                vm.orderFlow
                            )
                        }
                        // After an addition, the added freebie becomes the last freebie.
                        cartManager.lastFreebie = freebie
                    }
                }

                val vm = offerFragment.viewModel
                if (vm != null) {
                    val popInfo = buttonData?.text
                    val orderflow = vm.orderFlow
                    val trackingData = vm.trackingHelper
                    // The dialog event is sent only when the helper allows tracking. It carries
                    // the clicked button's text, the order flow and the source string taken from
                    // extra.
                    if (trackingData.shouldTrack) {
                        val e = OrderingAnalyticsTracker
                        val dialogData = CartDialogTrackingData(
                            trackingData.resId, trackingData.dialogType,
                            trackingData.dialogTitle, trackingData.dialogSubtitle, trackingData.dialogMessage,
                            trackingData.dialogId, popInfo, orderflow, source
                        )
                        e.trackCartDialog(dialogData)
                    }
                }

                val vmcallback = offerFragment.callback
                if (vmcallback != null) {
                    var freeItemName: String? = null
                    if (bottomSnippetData != null) {
                        val data = bottomSnippetData.getBottomButton()
                        if (data != null) {
                            freeItemName = data.text
                        }
                    }
                    // The proceed callback runs whenever one is set, whatever the sheet model
                    // held.
                    vmcallback.onProceedClicked()
                }
                // The sheet closes only when buttonData exists and isActionDisabled is 0. A null
                // buttonData leaves the sheet open.
                if (buttonData != null && buttonData.isActionDisabled == 0) {
                    offerFragment.dismiss()
                }
            }
            else -> {
                // Every kind other than 0 arrives here, so fragment must be a
                // ReferralScratchCardFragment and extra an ActionItemData or null.
                val sCRF = fragment as ReferralScratchCardFragment
                val actionData = extra as ActionItemData?
                val companion = ReferralScratchCardFragment.Companion
                // The action item is resolved only while the fragment is added and its activity is
                // neither finishing nor destroyed. When it is skipped, the payload and click
                // tracking below still run.
                val fr = if (sCRF.isAdded()) sCRF else null
                if (fr != null) {
                    val activity = fr.activity
                    if (activity != null && (!activity.isFinishing() and !activity.isDestroyed())) {
                        sCRF.handleActionItem(
                            actionData,
                            FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER, null)
                    }
                }
                val trackingDataList = buttonData?.getTrackingDataList()
                val common: String?
                common =
                    if (trackingDataList != null && trackingDataList.size > 0) trackingDataList[0]?.commonPayload else null
                // String interpolation always yields a non-null String, so a null payload is
                // stored as the text "null".
                sCRF.commonPayload = "$common"
                val trackingProvider = c_2.g?.getTrackingProvider()
                if (trackingProvider != null) {
                    // The click is reported with the same buttonData, which may be null.
                    trackingProvider.trackButtonClick(buttonData)
                }
            }
        }
    }

}
