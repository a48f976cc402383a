/*
 * Dispatches one click handler across many unrelated screens: the integer kind picks a branch, and
 * that branch casts the two untyped payloads, first and second, to the types it expects before
 * passing the click to a listener, fragment or helper. No state is kept between clicks, and
 * everything comes from the constructor arguments. A caller must pair each kind with payloads of
 * exactly the matching types. The casts are unchecked, so a mismatch, or a null where a non-null
 * cast is used, throws when the view is clicked rather than when the listener is built.
 */
package com.application.zomato.gold.newgold.cart.views

import android.view.View
import android.widget.ImageView

import androidx.compose.foundation.text.selection.c_2

import com.library.zomato.ordering.menucart.rv.data.cart.CartApplyPromoData
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.menucart.rv.viewholders.AddOnsCollapsibleViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartApplyPromoViewHolder
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.chatsdk.activities.ActionInputBottomSheetFragmentType1
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.chatsdk.chatuikit.helpers.ChatUiViewHelper
import com.zomato.chatsdk.utils.ChatSdkAnimationUtils
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.library.mediakit.reviews.writereview.WriteReviewAlertHandler
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType3Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.BottomContainerData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardType12
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder

import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderV2
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderV2ViewHolder

class CartClickListener(val kind: Int, val first: Any?, val second: Any?) : View.OnClickListener {

    /**
     * Reorders its arguments into the primary constructor, so buttonData becomes first and second
     * stays second; for example CartClickListener(fragment, data, 0) builds the same listener as
     * CartClickListener(0, data, fragment).
     */
    constructor(second: Any?, buttonData: ButtonData?, kind: Int) : this(kind, buttonData, second)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val buttonData = first as ButtonData?
                val fragment = second as GoldCartFragment
                // A null buttonData or a button without a click action falls back to setting page
                // state 300 and then reloading; the state is set before loadData runs.
                val clickAction = buttonData?.clickAction
                if (clickAction != null) {
                    fragment.handleClickAction(clickAction)
                } else {
                    fragment.viewModel.setPageState(300)
                    fragment.viewModel.loadData()
                }
            }

            1 -> {
                val holder = first as AddOnsCollapsibleViewHolder
                val item = second as AddOnsCollapsibleData
                // The holder's adapter position is read at click time and sent with the item, so
                // the listener gets the row's current position.
                holder.listener.onAddOnsCollapsibleClicked(holder.adapterPosition, item)
            }

            2 -> {
                val holder = first as CartApplyPromoViewHolder
                val applyPromoData = second as CartApplyPromoData
                holder.listener?.onApplyPromoClicked(
                    applyPromoData.applyPopupObject,
                    applyPromoData.clickAction,
                    applyPromoData.state
                )
            }

            3 -> {
                val icon = first as IconData
                val fragment = second as AutoSuggestionTabsFragment
                // A "dismiss_page" action closes the screen through a back press instead of being
                // resolved; with a null activity that press does nothing, and a null click action
                // also does nothing.
                if (icon.clickAction?.actionType == "dismiss_page") {
                    fragment.activity?.onBackPressed()
                } else {
                    val clickAction = icon.clickAction
                    if (clickAction != null) {
                        ActionItemResolver.resolve(clickAction, fragment.activity)
                    }
                }
            }

            4 -> {
                val sheet = second as ActionInputBottomSheetFragmentType1
                val buttonData = first as ButtonData
                // The listener is told before the sheet is dismissed, and the sheet is dismissed
                // even when no listener is set.
                sheet.listener?.onActionButtonClicked(buttonData.clickAction)
                sheet.dismiss()
            }

            5 -> {
                val rateView = first as FeedbackRateView
                val item = second as FeedbackRatingViewData
                // Clicks on a non-interactive rate view are ignored entirely, with no animation,
                // selection change or callback.
                if (rateView.isInteractive) {
                    ChatSdkAnimationUtils.getInstance().animateClick(view, 0.7f, 0.2f, 0.1f)
                    ChatUiViewHelper.applyClickFeedback(view)
                    // Picking a new item clears every item first and then selects this one;
                    // tapping an item that is already selected leaves it selected, so a rating
                    // never toggles off here.
                    if (!item.selected) {
                        // Only one rating can be selected at a time
                        rateView.ratingItems?.forEach { it.selected = false }
                        item.selected = !item.selected
                    }
                    rateView.listener?.onRatingClicked(item)
                    // Redraws every rating image after the change, pairing the rating at index i
                    // with child view i; a child that is missing or not an ImageView is skipped.
                    rateView.ratingItems?.forEachIndexed { index, ratingItem ->
                        val imageView = rateView.getChildAt(index) as? ImageView
                        if (imageView != null) {
                            AtomicViewUtils.setImageData(
                                imageView,
                                if (ratingItem.selected) ratingItem.selectedData else ratingItem.unSelectedData
                            )
                        }
                    }
                }
            }

            6 -> {
                val icon = first as IconData
                val fragment = second as ResPageV2Fragment
                // The click is tracked before the click action is handled.
                c_2.g?.getTrackingProvider()?.trackClick(icon)
                ResPageV2Fragment.handleClickAction(fragment, icon.clickAction, fragment.activity)
            }

            7 -> {
                val handler = first as WriteReviewAlertHandler
                val alertData = second as AlertData
                handler.listener.handleClickAction(alertData.positiveAction?.clickAction)
            }

            8 -> {
                val snippet = second as OrderHistorySnippetType2
                val buttonData = first as ButtonData
                snippet.interaction?.onFeedbackButtonClicked(
                    buttonData.clickAction,
                    snippet.snippetData?.bottomContainer?.ratingContainerV2?.rating
                )
            }

            9 -> {
                val resCard = first as ZV2ResCardType12
                val bottomContainerData = second as BottomContainerData
                // The bottom container click is passed on only once the card has bound data;
                // before that the tap is dropped.
                if (resCard.currentData != null) {
                    resCard.interaction?.onZV2ResType12BottomContainerClicked(bottomContainerData.clickAction)
                }
            }

            10 -> {
                val holder = first as HorizontalListOverlayViewHolder
                val model = second as BGLayoutType3Data
                holder.interaction?.onBGActionButtonClicked(model.buttonData?.clickAction)
            }

            else -> {
                // Every kind outside 0 to 10, negatives included, lands here; a null interaction
                // is allowed, and the click is then dropped.
                val interaction = first as TextHeaderV2ViewHolder.Interaction?
                val item = second as TextHeaderV2
                interaction?.onHeaderClicked(item)
            }
        }
    }
}
