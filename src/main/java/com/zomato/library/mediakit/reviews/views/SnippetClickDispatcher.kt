/*
 * Routes one View.OnClickListener to one of many click behaviours: the constructor fixes a target
 * object and an integer clickType, and onClick casts target to the type that clickType expects and
 * runs that type's handling. Most branches forward the target's current data to its interaction or
 * listener callback. Some toggle expanded or playback state in place, and the last two close the
 * hosting activity. The dispatcher keeps no state of its own between clicks, so the same instance
 * can serve repeated clicks. Whoever builds it must pair clickType with the matching target type,
 * because each branch casts without checking.
 */
package com.zomato.library.mediakit.reviews.views

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.text.selection.c_2
import com.zomato.library.mediakit.reviews.writereview.view.TagInputLayout
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.DiningDetailsViewHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedType11ViewHolder
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.atom.ZTvSwitch
import com.zomato.ui.lib.molecules.AudioFab
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetType7ViewHolder
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetType6ViewHolder
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1
import com.zomato.ui.lib.organisms.snippets.giftcard.GiftCardViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ZImageTextSnippetType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextType5ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextType9ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type57.V2ImageTextType57ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextType69ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type82.ZV2ImageTextSnippetType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type1.V3ImageTextType1ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetType32
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.ResCardType15ViewHolder
import com.zomato.ui.lib.organisms.snippets.textbutton.type3.TextButtonType3ViewHolder
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ExpandableTextType6ViewHolder
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineUtils
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3
import com.zomato.ui.lib.organisms.snippets.transactionTopImageViewData.TransactionTopImageViewHolder
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType30
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TitleVH
import com.zomato.zdatakit.interfaces.ReviewFeedbackListener
import payments.zomato.paymentkit.promoforward.views.NoneEligibleFragment
import payments.zomato.paymentkit.tokenisation.CardTokenisationBottomSheetFragment
import payments.zomato.paymentkit.tracking.PaymentAnalytics

/**
 * Shared click listener; [clickType] selects which kind of [target] is handled.
 */
class SnippetClickDispatcher(
    val target: Any,
    val clickType: Int,
) : View.OnClickListener {

    /**
     * The clicked view is forwarded only in case 0. Elsewhere it is used for haptic feedback in
     * case 11 and for its enabled flag in case 14.
     */
    override fun onClick(view: View) {
        // Values 0 to 28 each select one target type, and every other value falls through to the
        // final branch.
        when (clickType) {
            // ReviewTextSnippetForList
            0 -> {
                // An `as` cast throws ClassCastException when target is not the expected type, so
                // clickType 0 must only be paired with ReviewTextSnippetForList. The same holds
                // for every branch below.
                val snip = target as ReviewTextSnippetForList
                snip.clickListener?.let { listener ->
                    if (listener is ReviewFeedbackListener) {
                        listener.onFeedback(snip.originalReview)
                    } else {
                        listener.onClick(view)
                    }
                }
            }

            // TagInputLayout
            1 -> {
                val layout = target as TagInputLayout
                // Focus is requested before the interaction is told, and the notification is
                // skipped when interaction is null.
                layout.setFocus(true)
                layout.interaction?.onTagInputFocus()
            }

            // DiningDetailsViewHolder: shows the expanded subtitle text
            2 -> {
                val vh = target as DiningDetailsViewHolder
                // The displayed text is compared with the expanded text, and a null
                // expandedText.text is compared as an empty string. If the subtitle shows a short
                // line and the expanded text is longer, they differ and expansion runs. A second
                // click finds them equal and does nothing.
                val text = vh.subtitleView.text.toString()
                val expandedText = vh.renderer?.restaurantDiningDetailsData?.subtitle?.expandedText

                if (expandedText != null && text != (expandedText.text ?: "")) {
                    // Tracking fires only when a tracking provider is available, and it runs
                    // before the text is replaced.
                    val tracking = c_2.g?.getTrackingProvider()
                    tracking?.let {
                        it.trackClick(
                            vh.renderer?.restaurantDiningDetailsData?.subtitle,
                        )
                    }
                    // After the expanded text is written into subtitleView, the comparison above
                    // matches, so later clicks on this holder are no-ops.
                    AtomicViewUtils.setTextData(
                        vh.subtitleView,
                        ZTextData.create(
                            13,
                            vh.renderer?.restaurantDiningDetailsData?.subtitle?.expandedText,
                        ),
                    )
                }
            }

            // FeedType11ViewHolder
            3 -> {
                val holder = target as FeedType11ViewHolder
                // The callback runs only when both currentData and listener are non-null.
                holder.currentData?.let { feedData ->
                    holder.listener?.onFeedType11LayoutClicked(feedData)
                }
            }

            // ReviewDisplayFragment: clears the filters
            4 -> {
                val fragment = target as ReviewDisplayFragment
                // Every reset step is skipped when the fragment has no viewModel. Post-back params
                // are reset first, then filters are cleared through the view model and through
                // selectedFilters directly, and finally refreshing is set to false.
                val vm = fragment.viewModel
                vm?.resetPostBackParams()
                vm?.clearAllFilters()
                vm?.selectedFilters?.clear()
                vm?.setRefreshing(false)
            }

            // ZTvSwitch: selects the first option
            5 -> {
                val tvSwitch = target as ZTvSwitch
                // A click while the left option is already selected does nothing, so
                // onOptionSelected(0) is reported only on an actual change.
                if (!tvSwitch.leftOption.isSelected) {
                    tvSwitch.leftOption.isSelected = true
                    tvSwitch.rightOption.isSelected = false
                    tvSwitch.listener?.onOptionSelected(0)
                }
            }

            // AudioFab
            6 -> {
                val fab = target as AudioFab
                // playbackState -1 and 0 both lead to play, 1 leads to pause, and any other value
                // leaves the fab unchanged. In each case the label is updated before the playback
                // controls are called.
                when (fab.playbackState) {
                    -1,
                    0,
                    -> {
                        fab.updateState("play")
                        fab.playbackControls?.play()
                    }
                    1 -> {
                        fab.updateState("pause")
                        fab.playbackControls?.pause()
                    }
                    else -> {}
                }
            }

            // AccordionSnippetType7ViewHolder
            7 -> {
                val vh = target as AccordionSnippetType7ViewHolder
                // This flips the expanded flag, with a null flag counting as collapsed, so the
                // first click on fresh data expands. When snippetData is null nothing is flipped
                // and the later steps all see false.
                vh.snippetData?.setExpanded(vh.snippetData?.getExpanded() != true)
                // The interaction is notified after the flip, so it receives the new expanded
                // value.
                vh.interaction?.handleAccordionSnippetType7Tap(vh.snippetData)
                vh.arrowIcon?.let {
                    // The arrow rotation follows the new expanded value, not the old one.
                    TimelineUtils.setArrowRotation(it, vh.snippetData?.getExpanded() == true)
                }
                vh.isExpanded = true
                // The new expanded state is applied to the view, and it defaults to collapsed when
                // snippetData is null.
                vh.setExpandedState(vh.snippetData?.getExpanded() ?: false)
            }

            // CrystalSnippetType6ViewHolder
            8 -> {
                val vh = target as CrystalSnippetType6ViewHolder
                // The bottom message container's click action is passed on, and it is null
                // whenever any link in the chain is null.
                vh.interaction?.onClickAction(vh.snippetData?.bottomMessageContainer?.clickAction)
            }

            // CrystalVideoSnippetType1
            9 -> {
                // The handling for this type lives in CrystalVideoSnippetType1.handleClick, which
                // receives the snippet itself.
                CrystalVideoSnippetType1.handleClick(target as CrystalVideoSnippetType1)
            }

            // GiftCardViewHolder
            10 -> {
                val vh = target as GiftCardViewHolder
                vh.listener?.onGiftCardsTransactionClicked(vh.data)
            }

            // InteractiveSnippetType3
            11 -> {
                val snip = target as InteractiveSnippetType3
                // Haptic feedback plays on the clicked view before the increment is reported, even
                // when interaction is null.
                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                snip.interaction?.onStepperIncrementIconClicked(snip.currentData)
            }

            // ZImageTextSnippetType13.ViewHolder
            12 -> {
                val vh = target as ZImageTextSnippetType13.ViewHolder
                vh.currentData?.let {
                    vh.interaction?.OnImageTextSnippetClicked13(it)
                }
            }

            // ImageTextType5ViewHolder
            13 -> {
                val vh = target as ImageTextType5ViewHolder
                vh.listener?.onImageTextType5Click(vh.data)
            }

            // V2ImageTextType9ViewHolder
            14 -> {
                val vh = target as V2ImageTextType9ViewHolder
                // takeIf drops data whose loader is already showing, so clicks while a request is
                // pending are ignored until showLoader is reset elsewhere.
                val data = vh.snippetData?.takeIf { !it.showLoader }
                if (data != null) {
                    data.showLoader = true
                    vh.snippetData?.bottomButton?.let {
                        it.isActionDisabled = if (view.isEnabled) 1 else 0
                    }
                    // refreshState runs after showLoader is set, so the holder redraws with the
                    // loader before the listener is called.
                    vh.refreshState()
                    vh.listener?.onImageTextType9V2Click(vh.snippetData)
                }
            }

            // V2ImageTextType57ViewHolder
            15 -> {
                val vh = target as V2ImageTextType57ViewHolder
                // Both scrolling flags are cleared in the data before the pager moves.
                vh.currentData?.enableScrolling = false
                vh.currentData?.carouselData?.shouldAutoScroll = false
                // With currentSelectedPage 3 the pager moves to item 2, and a null page is taken
                // as 0.
                val currentItem = vh.currentData?.currentSelectedPage ?: 0
                vh.binding?.carouselGallery?.viewPager?.setCurrentItem(currentItem - 1)
            }

            // V2ImageTextType69ViewHolder
            16 -> {
                val vh = target as V2ImageTextType69ViewHolder
                // interaction is called without a null check here, unlike most other branches.
                vh.interaction.handleV2ImageTextSnippetType69Interaction(vh.snippetData)
            }

            // ZV2ImageTextSnippetType82
            17 -> {
                val snip = target as ZV2ImageTextSnippetType82
                snip.interaction?.onV2ImageTextSnippetType82ButtonClick(snip.currentData)
            }

            // V3ImageTextType1ViewHolder: no action
            18 -> {
                // The cast still throws for a mismatched target, but nothing else happens.
                target as V3ImageTextType1ViewHolder
            }

            // ZV3ImageTextSnippetType32
            19 -> {
                val snip = target as ZV3ImageTextSnippetType32
                // When a clickAction is present, the click is reported with that action. Without
                // one, it is reported as a stepper increase.
                if (snip.data?.clickAction != null) {
                    snip.listener
                        ?.onV3ImageTextSnippetType32Click(snip.data?.clickAction, snip.data)
                } else {
                    snip.listener
                        ?.onV3ImageTextSnippetType32StepperIncrease(snip.data)
                }
            }

            // ResCardType15ViewHolder
            20 -> {
                val vh = target as ResCardType15ViewHolder
                // The middle argument is always null, and the card's secondaryClickAction is
                // passed as the action.
                vh.interaction?.onRestaurantClick(
                    vh.card,
                    null,
                    vh.card?.secondaryClickAction,
                )
            }

            // TextButtonType3ViewHolder
            21 -> {
                val vh = target as TextButtonType3ViewHolder
                // The snippet's own clickAction wins, and the button's clickAction is used only
                // when that is null. If only buttonData has an action, that action is sent.
                vh.interaction?.onTextButtonType3Clicked(
                    (vh.currentData?.clickAction ?: vh.currentData?.buttonData?.clickAction),
                )
                // Tracking runs after the interaction callback and records the button data, not
                // the chosen action.
                val tracking = c_2.g?.getTrackingProvider()
                tracking?.let {
                    it.trackClick(
                        vh.currentData?.buttonData,
                    )
                }
            }

            // ExpandableTextType6ViewHolder
            22 -> {
                val vh = target as ExpandableTextType6ViewHolder
                // isExpanded is toggled, with null counting as collapsed. The description is then
                // re-rendered with the new value, and finally interaction is notified with the
                // updated data.
                vh.currentData?.isExpanded = vh.currentData?.isExpanded != true
                vh.currentData?.let {
                    val isExpanded = it.isExpanded
                    vh.updateExpandableText(vh.currentData?.expandableDescription, isExpanded)
                }
                vh.interaction?.onExpandableTextClicked(vh.currentData)
            }

            // TimelineType3 (right button)
            23 -> {
                val snip = target as TimelineType3
                // Only the right button's data is passed, and it is null when data is null.
                snip.interaction?.onTimelineType3RightButtonClicked(snip.data?.rightButton)
            }

            // TransactionTopImageViewHolder: no action
            24 -> {
                // The cast still throws for a mismatched target, but nothing else happens.
                target as TransactionTopImageViewHolder
            }

            // ZPlayerViewContainer
            25 -> {
                val container = target as ZPlayerViewContainer
                // Toggling is left to the view model, and nothing happens when videoViewModel is
                // null.
                container.videoViewModel?.togglePlayPause()
            }

            // ImageTextViewRendererType30.ViewHolder
            26 -> {
                val vh = target as ImageTextViewRendererType30.ViewHolder
                // currentData is passed even when null, and the call is skipped only when
                // interaction is null.
                vh.interaction?.onImageTextSnippetType30Clicked(vh.currentData)
            }

            // TitleVH
            27 -> {
                (target as TitleVH).data?.let { (target as TitleVH).bindData(it) }
            }

            // NoneEligibleFragment
            28 -> {
                val fragment = target as NoneEligibleFragment
                // The dismissal event is tracked before the activity is finished, and it is
                // tracked even when the fragment has no activity.
                PaymentAnalytics.trackEventWithDefaults(
                    "SDKPromoPageBottomSheetDismissed",
                )
                fragment.activity?.finish()
            }

            // CardTokenisationBottomSheetFragment
            else -> {
                // This branch catches every clickType not listed above, including negative values
                // and values above 28, so each of those requires target to be
                // CardTokenisationBottomSheetFragment.
                val fragment = target as CardTokenisationBottomSheetFragment
                // finish is called only when the activity exists and is neither finishing nor
                // destroyed. The non-short-circuit `and` evaluates both checks.
                fragment.activity?.takeIf { !it.isFinishing and !it.isDestroyed }
                    ?.let { act -> act.finish() }
            }
        }
    }
}
