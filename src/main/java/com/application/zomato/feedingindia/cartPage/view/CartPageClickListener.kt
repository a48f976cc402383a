/*
 * Routes a click from one shared View.OnClickListener to one of many screens, views and view
 * holders, picking the branch from the integer type passed at construction. Each branch casts
 * target to the class that type stands for and runs its handling inside that object's scope, so
 * members such as vm, interaction or listener belong to the cast target. The cast happens only
 * when a click arrives, so a mismatched target and type pair throws ClassCastException at click
 * time, not when the listener is built. The listener holds no state besides its two constructor
 * values.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.content.Intent
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.application.zomato.language.sideProfile.genericFormV2.GenericFormActivityV2
import com.application.zomato.red.planpage.view.GenericSignupBottomSheet
import com.application.zomato.tabbed.home.HomeLocationFragment
import com.application.zomato.tabbed.home.ZFloatingVideoView
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.profile.views.profile2fa.view.UpdateContact2FAFragment
import com.daldelia.quickdelivery.ui.screens.productListing.views.ProductBuyMoreBottomSheet
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TablesTracker
import com.library.zomato.ordering.dine.commons.snippets.timelineHeader.ZDineTimelineHeaderView
import com.library.zomato.ordering.menucart.rv.viewholders.CartButtonViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemClickViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.OrderPromoViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.CartActionViewHolder
import com.library.zomato.ordering.menucart.views.CartActionBottomSheet
import com.library.zomato.ordering.orderscheduling.OrderSchedulingTabFragment
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.library.zomato.ordering.uikit.UiKitUtils
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.CartOrderItemSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typeaspirationcard.AspirationCardSnippet
import com.zomato.android.locationkit.utils.LocationSessionHandler
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.android.zcommons.search.viewholders.RecentSearchHeaderViewHolder
import com.zomato.android.zcommons.zStories.ZStoryFragmentType2
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.chatsdk.activities.FeedbackActivity
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.network.response.Questionnaire
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSAT
import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.chatuikit.helpers.ChatUiViewHelper
import com.zomato.chatsdk.chatuikit.molecules.AgentDetailsView
import com.zomato.chatsdk.chatuikit.snippets.ChatBubbleSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatItemSnippet
import com.zomato.chatsdk.views.FeedbackQuestionView
import com.zomato.commons.helpers.CommonsViewHelper
import com.zomato.dining.search.AutoSuggestionPageSource
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.search.recyclerview.data.PinnedInnerLocationItemView
import com.zomato.library.locations.tracking.LocationTrackerImpl
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.seeallfeature.SeeAllHelperActivity
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.ui.atomiclib.utils.ListUtils2

/**
 * Shared click listener; [type] selects which kind of [target] handles the click.
 */
class CartPageClickListener(val target: Any, val type: Int) : View.OnClickListener {
    /**
     * The when is the whole function body and yields Unit; a type outside 0 to 28 reaches the else
     * branch, which treats target as a ReviewActivity.
     */
    override fun onClick(v: View?): Unit = when(type) {
        0 -> (target as CartFooterHelper).run {

            // The checkout button is clicked only while a page footer exists; with pageFooter null
            // the tap does nothing.
            if (pageFooter != null)
                btnCheckoutFooter.performClick()
        }
        1 -> (target as GenericFormActivityV2).run {
            // Android sends the picker's result back to this activity's onActivityResult, marked
            // with request code 850, so the result handler has to check for that same number.
            startActivityForResult(
                Intent(this, SelectMediaActivity::class.java).apply {
                    putExtra("source", SelectMediaSource.EDIT_PROFILE)
                },
                850
            )
            // The picture options are hidden only after the picker has been launched.
            showPictureOptions(false)
        }
        2 -> (target as GenericSignupBottomSheet).run {

            // Before dismissing, the global layout listener is taken off the view tree and both
            // references are cleared, so the listener no longer points at the sheet's views.
            keyBoardListener?.let { listener ->
                listener.view?.viewTreeObserver?.removeOnGlobalLayoutListener(listener.layoutListener)
                listener.view = null
                listener.layoutListener = null
            }
            // Hiding the keyboard first and then dismissing with state loss allowed keeps the
            // dismiss from throwing if the sheet's state was already saved.
            CommonsViewHelper.hideKeyboard(activity)
            dismissAllowingStateLoss()
        }
        3 -> (target as HomeLocationFragment).run {

            // The tracking event carries the current location session id and is sent before
            // onLocationClicked runs.
            Jumbo.sendEvent(
                TablesTracker.JumboEventBuilder().apply {
                    tableName = trackingEventName
                    sessionId = LocationSessionHandler.getSessionId()
                }.build())
            onLocationClicked()
        }
        4 -> (target as ZFloatingVideoView).run {

            // With no video view model the mute tap is ignored.
            videoViewModel?.onMuteClicked()
        }
        5 -> (target as EditProfileActivity).run {

            val accountDetails: LinearLayout = binding.llAccountDetails
            presenter.onAccountDetailsClicked()
        }
        6 -> (target as UpdateContact2FAFragment).run {

            // When the fragment is detached, activity is null and nothing happens.
            activity?.onBackPressed()
        }
        7 -> (target as CartOrderItemSnippet).run {

            interaction?.onTypeCardOrderItemClicked(currentData)
        }
        8 -> (target as AspirationCardSnippet).run {

            baseProductCardItemSnippetListener?.onTypeBaseProductCardItemClicked(baseProductCardItem)
        }
        9 -> (target as ProductBuyMoreBottomSheet).run {

            this.dismiss()
        }
        10 -> (target as ZDineTimelineHeaderView).run {

            host?.handleClickAction(data?.clickAction)
        }
        11 -> (target as CartButtonViewHolder).run {

            listener?.onButtonClick(buttonData)
        }
        12 -> (target as MenuItemClickViewHolder).run {

            clickListener.onClicked()
        }
        13 -> (target as OrderPromoViewHolder).run {

            // A "tap" event for the promo's code tag is tracked first; if promo is null, null is
            // tracked. The promo click is handled after that.
            UiKitUtils.trackEvent(
                promo?.displayCodeTagData,
                "tap",
                null,
                null,
                null
            )
            onPromoClicked()
        }
        14 -> (target as CartActionViewHolder).run {

            callback?.onActionClicked(cartItem)
        }
        15 -> (target as CartActionBottomSheet).run {

            onCloseClicked()
        }
        16 -> (target as OrderSchedulingTabFragment).run {

            // Scrolls to the adapter row that holds the clicked view; if v is null or is not
            // inside rvTimeSlots, -1 is passed.
            rvTimeSlots.scrollToPosition(v?.let(rvTimeSlots::findContainingViewHolder)?.layoutPosition ?: -1)
        }
        17 -> (target as TvShowDetailActivity).run {

            viewModel?.onBackClicked()
        }
        18 -> (target as DetailedScratchCardActivity).run {

            // overridePendingTransition is called right after finishing, so the fade animations
            // replace the default exit transition.
            ListUtils2.finishSafely(this)
            overridePendingTransition(R.anim.fade_in_slow, R.anim.fade_out_fast)
        }
        19 -> (target as RecentSearchHeaderViewHolder).run {

            // The interaction is cast to AutoSuggestionV14Fragment, so any other implementation
            // throws ClassCastException here.
            interaction?.let { autoSuggestionListener->

                (autoSuggestionListener as AutoSuggestionV14Fragment).also { autoSuggestionFragment->

                    autoSuggestionFragment.vm?.clearRecentRearches()

                    with(
                          autoSuggestionFragment.vm?.triggerSource) {

                        // Tracking is skipped only for the two delivery address sources; when vm
                        // is null the source is null, which matches neither, so the event is still
                        // sent.
                        if (this != AutoSuggestionPageSource.DELIVERY_ADDRESS_SIDE_PROFILE &&
                            this != AutoSuggestionPageSource.DELIVERY_ADDRESS_CHECKOUT)

                            Jumbo.sendEvent(TablesTracker.JumboEventBuilder().apply {

                                tableName = "recommended_search_event"
                                subSection = "clear"
                                subTitle = "0"
                                page = null
                            }.build())
                    }
                }
            }
        }
        20 -> (target as ZStoryFragmentType2).run {
            // The host activity is looked up only while the fragment is added; otherwise the click
            // is dropped.
            val fragment: Fragment? = if (isAdded) this else null
            fragment?.activity?.let { hostActivity ->

                if (!hostActivity.isFinishing and !hostActivity.isDestroyed) iconData?.let { icon ->

                    resolveClickAction(icon.clickAction,
                        FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER, null)
                    // After the icon's action is resolved, a "dismiss" action also finishes the
                    // host activity.
                    if (icon.clickAction?.actionType == "dismiss") hostActivity.finish()
                }
            }
        }
        21 -> (target as FeedbackActivity).run {
            val feedbackActivity = this

            // Each question input's keyboard is hidden; children that are not FeedbackQuestionView
            // are skipped.
            questionsContainer?.run {

                repeat(childCount) { i ->

                    (getChildAt(i) as? FeedbackQuestionView)?.inputEditText?.let {

                        ChatUiViewHelper.hideKeyboard(feedbackActivity, it)
                    }
                }
            }

            // Answers keyed by question id, serialized for tracking
            val answers: String? = vm?.let { viewModel ->
                val answerMap = HashMap<String, String?>()
                // Text questions map to their typed answer, multiselect and singleSelect questions
                // map to a JSON array of the selected options' tags, and every other type maps to
                // "". For example, selected tags 3 and 5 become the serialized list of "3" and
                // "5". A repeated question id overwrites the earlier entry.
                viewModel.repo.feedback?.selectedFeedbackRating?.questions?.forEach { question ->
                    answerMap[question.questionID.toString()] = when (question.questionType) {
                        "text" -> question.textAnswer
                        "multiselect", "singleSelect" -> question.options
                            ?.filter { it.selected }
                            ?.map { it.tag.toString() }
                            ?.let { ChatJsonUtils.toJson(it) }
                        else -> ""
                    }
                }
                // answers stays null when vm is null.
                ChatJsonUtils.toJson(answerMap)
            }

            // Each value goes through string templates, so a null rating, answer or id is tracked
            // as the text "null".
            ChatTracker.trackEvent(
                "CLICKED_FEEDBACK_SUBMIT",
                mapOf(
                    "var1" to "${vm?.selectedRating()?.ratingName}",
                    "var2" to "$answers",
                    "var3" to "${vm?.selectedRating()?.selectedData}",
                    "feedback_id" to "${conversationId}"
                ))

            vm?.let { viewModel ->
                val repo = viewModel.repo
                // One Questionnaire is built per question, holding the ids of its selected
                // options, where mapNotNull drops null ids, and its text answer.
                val questionnaire = ArrayList<Questionnaire>()
                repo.feedback?.selectedFeedbackRating?.questions?.forEach { question ->
                    questionnaire.add(Questionnaire(
                        question.questionID,
                        question.options?.filter { it.selected }?.mapNotNull { it.id },
                        question.textAnswer
                    ))
                }
                val ratingId = repo.feedback?.selectedFeedbackRating?.id
                val feedbackRatingId: String? = repo.feedback?.selectedFeedbackRating?.feedbackRatingId

                // The submission happens after the tracking call and only when vm is present; with
                // no selected rating, the ids sent are null and the list is empty.
                repo.submitFeedback(SubmitCSAT(messageId, conversationId, ratingId, feedbackRatingId,
                                   questionnaire))
            }
        }
        22 -> (target as ChatMainWindowFragment).run {
            // The restart is tracked before it is requested, and it is tracked even when vm is
            // null.
            ChatTracker.trackEvent("CONVERSATION_SESSION_RESTART_INITIATED")
            vm?.restartConversation()
        }
        23 -> (target as AgentDetailsView).run {

            presenter?.onAgentDetailsClicked()
        }
        24 -> (target as ChatBubbleSnippet).run {

            // The bottom container click is forwarded only when both bubbleData and interaction
            // are non-null.
            bubbleData?.let { bubbleData -> interaction?.onBottomContainerClicked(bubbleData) }
        }
        25 -> (target as ChatItemSnippet).run {

            interaction?.onItemSelected(position)
        }
        26 -> (target as LocationMapFragment).run {

            // The tap is tracked even when the host reference, its target or its search presenter
            // is null and nothing else runs.
            LocationTrackerImpl.trackEvent("LocationMapScreenCurrentLocationTapped")

            hostReference?.get()?.searchPresenter?.onLocateMeClicked()
        }
        27 -> (target as PinnedInnerLocationItemView).run {

            // The item click fires only when data is set.
            data?.let { onItemClicked(v!!, it) }
        }
        28 -> (target as SeeAllHelperActivity).run {

            SeeAllHelperActivity.finishPage(this)
        }
        else -> (target as ReviewActivity).run {

            // A back press is issued only while the activity is not already finishing.
            if (!isFinishing) onBackPressed()
        }
    }
}
