/*
 * Routes clicks from many unrelated snippet views, view holders, an OTP screen and a card
 * tokenisation screen through one View.OnClickListener. The creator passes the object and an
 * integer kind. On each click, onClick casts target to the type tied to that kind and hands that
 * object's current data or action to its interaction, listener or tracking provider. Because data
 * is read at click time, a rebound target is seen by the next click. Pairing a kind with a target
 * of another type throws ClassCastException only when clicked.
 */
package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View

import androidx.compose.foundation.text.selection.c_2

import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.lib.atom.ZTvSwitchView
import com.zomato.ui.lib.molecules.ZClickableMolecule
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8View
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ZImageTextSnippetType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextType7ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.ImageTextV2Type23ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10.ZV3ImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type1.V3ImageTextType1ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetType42
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.ZV3ImageTextSnippetType60
import com.zomato.ui.lib.organisms.snippets.instructions.v1.InstructionsV1ViewHolder
import com.zomato.ui.lib.organisms.snippets.rescards.v2type10.ZV2RestaurantCardType10
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoAllControlsView1
import com.zomato.ui.lib.utils.rv.viewrenderer.TextListingViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TitleVH

import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.tokenisation.CardTokenisationFragment
import payments.zomato.paymentkit.tracking.PaymentAnalytics

/**
 * Shared click listener; [kind] selects which kind of [target] is handled.
 */
class SnippetClickHandler(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val viewHolder = target as FeedSnippetType13ViewHolder
                // With no bound data, neither the listener nor tracking is reached.
                viewHolder.data?.let { data ->
                    viewHolder.listener?.onFeedSnippetType13LayoutClicked(data, data.feedPostTrackingDataList)
                }
            }
            // The target is a no-argument lambda, which runs as is.
            1 -> (target as () -> Unit).invoke()
            2 -> {
                val self = target as ZTvSwitchView
                val endTextData = self.switchData
                val tabs = endTextData?.tabs
                if (tabs != null) {
                    // A null selectedPosition falls back to 0, so with two tabs and no selection
                    // the first tab is read. A null result ends the chain below.
                    val selectedTabData = ListUtils.getItemSafely(self.switchData?.selectedPosition ?: 0, tabs)
                    // This fires only when the selected tab has an end button with a click action
                    // and an interaction is set.
                    selectedTabData?.endButton?.clickAction?.let { action -> self.interaction?.onRightTextTapped(action) }
                }
            }
            3 -> {
                val quote = target as ZClickableMolecule
                // The data is forwarded even when it is null.
                quote.interaction?.onItemClicked(quote.data)
            }
            4 -> {
                val view = target as AccordionSnippetType8View
                // Tracking is sent before the interaction call, and a missing provider skips only
                // the tracking.
                c_2.g?.getTrackingProvider()?.trackClick(view.data)
                (view).interaction?.onAccordion8TitleButtonClicked(view.data?.clickAction)
            }
            // The view's own handleClick does the work here.
            5 -> CrystalVideoSnippetType1.handleClick(target as CrystalVideoSnippetType1)
            6 -> {
                val type33 = (target as ZImageTextSnippetType33)
                // Null data skips the interaction call.
                type33.data?.let { data ->
                    type33.interaction?.onImageTextSnippetType33Clicked(data)
                }
            }
            7 -> {
                val type7 = (target as ImageTextType7ViewHolder)
                type7.interaction?.onImageTextType7Click(type7.data)
            }
            8 -> {
                val viewHolder = (target as ImageTextV2Type23ViewHolder)
                // The second argument is always false on this path.
                viewHolder.interaction?.onV2ImageTextSnippetType23Clicked (viewHolder.data, false)
            }
            9 -> {
                val viewHolder = (target as ZV3ImageTextSnippetType10)
                // Only the left container's click action is passed, and it is null if any level on
                // the way is null.
                viewHolder.interaction?.onZV3ImageTextSnippetType10Clicked (viewHolder.data?.leftContainer?.clickAction)
            }
            10 -> {
                val viewHolder = (target as V3ImageTextType1ViewHolder)
                // This kind only records a tracking click for the snippet view's current data.
                AtomicInit.providerHolder?.getTrackingProvider()?.trackClick(viewHolder.snippetView.currentData)
            }
            11 -> {
                val viewHolder = (target as ZV3ImageTextSnippetType42)
                viewHolder.interaction?.onZV3ImageTextSnippetType42TagClicked(viewHolder.data)
            }
            // The cast in the receiver smart-casts target, so target.data needs no second cast.
            12 -> {
                (target as ZV3ImageTextSnippetType60).interaction?.onV3Type60Clicked(
                    target.data?.clickAction
                )
            }
            // Performing a click on actionView runs whatever listener that view holds.
            13 -> (target as InstructionsV1ViewHolder).actionView.performClick()
            // The safe cast means nothing is called unless interaction implements
            // ClickInteraction. The primary and secondary click actions are both passed, either
            // possibly null.
            14 -> (target as ZV2RestaurantCardType10).interaction.let { interaction ->
                val data = target.data
                (interaction as? ZV2RestaurantCardType10.ClickInteraction)?.onRestaurantClick(
                    data, data?.clickAction, target.data?.secondaryClickAction
                )
            }
            15 -> {
                val self = (target as TimelineType3)
                // The data is passed even if it is null.
                self.interaction?.onTimelineType3HeaderLongClicked (self.data)
            }
            // Nothing happens if the view model or its onViewClicked callback is null.
            16 -> (target as ZVideoAllControlsView1).viewModel?.onViewClicked?.invoke()
            17 -> {
                (target as TextListingViewRenderer.TextListingViewHolder).data?.let { textListingData ->
                    (target as TextListingViewRenderer.TextListingViewHolder).listener?.onTextListingClicked(textListingData)
                }
            }
            // TitleVH handles its own bound data, and null data skips it.
            18 -> (target as TitleVH).data?.let { data -> (target as TitleVH).handleClick(data) }
            19 -> {
                val activity = target as NativeOTPActivity
                // The visible input decides which field the OTP is read from. When otpInputField
                // is null, the visibility check is false and otpField is used.
                if (activity.otpInputField?.visibility == View.VISIBLE) {
                    activity.otpInputField?.editText?.text?.let {
                        // Empty text is still submitted, because only null text skips submitOtp.
                        activity.submitOtp(it.toString())
                    }
                } else {
                    activity.otpField?.text?.let {
                        activity.submitOtp(it.toString())
                    }
                }
            }
            else -> {
                // Every kind outside 0 to 19 reaches this branch, including negative values.
                val fragment = target as CardTokenisationFragment
                // The event is sent before any finish attempt, even when the fragment has no
                // activity.
                PaymentAnalytics.trackEventWithDefaults(
                    "SDKVerificationScreenClosed",
                    eventSource = "deeplink"
                )
                // A null activity, or one already finishing or destroyed, is left alone, so finish
                // is not called on it again.
                fragment.activity?.let { activity ->
                    if (!activity.isFinishing and !activity.isDestroyed) {
                        activity.finish()
                    }
                }
            }
        }
    }
}
