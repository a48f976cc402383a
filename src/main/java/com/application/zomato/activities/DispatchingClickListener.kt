/*
 * Routes one View.OnClickListener implementation to many screens, fragments, views and view
 * holders, choosing the behavior by the integer actionType fixed at construction. onClick casts
 * the stored target to the type paired with that number and then calls into it. Most branches
 * forward to an interaction callback, close or back out of the host screen, or start another
 * screen. Each actionType must be paired with a target of the matching type, because a mismatched
 * pair throws ClassCastException only when the click happens. Any number other than 0 through 28
 * falls into the tip-input branch.
 */
package com.application.zomato.activities

import android.os.Build
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.text.selection.c_2
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.tabbed.fragment.DiningTabsFragment
import com.application.zomato.tabbed.showcase.ShowcaseActivity
import com.application.zomato.user.profile.view.UserProfileHeaderView
import com.application.zomato.user.profile.viewModel.ProfileClickAction
import com.application.zomato.user.profile.views.profile2fa.view.UpdateContact2FAFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid.TypeCategoryGridView
import com.library.zomato.ordering.dine.commons.snippets.userItemView.DineUserItemView
import com.library.zomato.ordering.fab.MenuFabV2
import com.library.zomato.ordering.menucart.rv.viewholders.MenuSearchBarViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.SuperHitMenuItemViewHolder
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuStoriesFragment
import com.library.zomato.ordering.menucart.views.MiniCartSheetFragment
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Activity
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.aerobar.AerobarViewHolder
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.dialogs.ZBlurDialogFragment
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.android.zcommons.zStories.ZStoryFragmentType3
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.fragments.ImagePreviewFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.helpers.ChatUiViewHelper
import com.zomato.chatsdk.chatuikit.snippets.BaseMessageInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatActionSnippet
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.dining.trBookingFlowV2.view.TrBookingFragment
import com.zomato.gamification.trivia.views.TriviaTimerSnippetView
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType14ViewHolder
import com.zomato.ui.android.internal.listeners.ViewClickHandler
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.lib.molecules.TipPillInputView

// Shared click listener; actionType selects which target's click handling runs.
class DispatchingClickListener(val target: Any, val actionType: Int) : View.OnClickListener {

    /**
     * The clicked view is used only by the profile header branch, which passes it on, and by the
     * search branch, which needs its Context; the other branches ignore it, so it may be null
     * there.
     */
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                val activity = target as AboutUsActivity
                activity.openAboutUsScreen()
            }
            1 -> {
                val fragment = target as SubscriptionFragment
                // Backing out goes through the fragment's host activity, so a detached fragment
                // with a null activity makes the click do nothing.
                fragment.activity?.onBackPressed()
            }
            2 -> {
                val fragment = target as DiningTabsFragment
                DiningTabsFragment.handleClick(fragment)
            }
            3 -> {
                val activity = target as ShowcaseActivity
                activity.onCloseClicked()
            }
            4 -> {
                val headerView = target as UserProfileHeaderView
                // Nothing happens when the header has no current data or that data has no action
                // data; otherwise the action is wrapped in a ProfileClickAction and handled
                // against the clicked view.
                headerView.currentData?.actionData?.let {
                    ViewClickHandler(ProfileClickAction(it)).handleClick(view)
                }
            }
            5 -> {
                val fragment = target as UpdateContact2FAFragment
                fragment.onButtonClicked()
            }
            6 -> {
                val gridView = target as TypeCategoryGridView
                gridView.interaction?.onTypeCategoryGridClicked(gridView.data)
            }
            7 -> {
                val itemView = target as DineUserItemView
                // A disabled item still reports the click but keeps its selection; the test is "==
                // false", so null data does not enter this branch.
                if (itemView.data?.isEnabled == false) {
                    itemView.interaction?.onUserItemClicked(itemView.data?.clickAction, itemView.data)
                } else if (itemView.data?.disableClick != true) {
                    itemView.data?.let { it.isSelected = !it.isSelected }
                    itemView.selectedView.visibility = if (itemView.data?.isSelected == true) View.VISIBLE else View.GONE
                    itemView.interaction?.onUserItemClicked(itemView.data?.clickAction, itemView.data)
                }
            }
            8 -> {
                val holder = target as MenuFabV2.MenuFabV2Holder
                // Haptic feedback is requested only on API 23 and above, while the FAB click is
                // forwarded on every version.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.fabButton.performHapticFeedback(1,2)
                }
                holder.onMenuFabClicked(null)
            }
            9 -> {
                val viewHolder = target as MenuSearchBarViewHolder
                viewHolder.interaction?.onSearchBarClicked()
            }
            10 -> {
                val viewHolder = target as SuperHitMenuItemViewHolder
                // Nothing is forwarded until the holder has bound data; the item goes out with a
                // fixed second argument of 0.
                viewHolder.data?.let { viewHolder.interaction.onMenuItemClicked(it, 0) }
            }
            11 -> {
                val fragment = target as BaseCartFragment
                // The cart is marked hidden in the view model before the back press, so that state
                // changes even when no host activity is available.
                fragment.getCartViewModel()?.setCartVisible(false)
                fragment.getHostActivity()?.onBackPressed()
            }
            12 -> {
                val activity = target as MenuCartActivity
                activity.hideCartFragment()
            }
            13 -> {
                val fragment = target as MenuStoriesFragment
                fragment.closeStories()
            }
            14 -> {
                val fragment = target as MiniCartSheetFragment
                fragment.closeSheet()
            }
            15 -> {
                val fragment = target as SearchV14Fragment
                // A null view ends the click before either of the two paths below runs.
                val context = view?.context ?: return
                // Only the first right icon (index 0) of the current header data decides whether a
                // click action exists.
                val data = fragment.searchViewModel.headerDataLD.value?.rightIcons?.let { ListUtils2.getSafely(0, it) }
                val clickAction = data?.clickAction
                if (clickAction != null) {
                    // Resolution is skipped when the fragment is not added or its activity is
                    // finishing or destroyed.
                    val activity = if (fragment.isAdded) fragment.activity else null
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        ActionItemResolver.resolve(clickAction, activity, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                    }
                } else {
                    // Without a click action, the auto-suggestion screen opens, tagged with the
                    // search id, the "page_type" query param and entry source "search_icon", and
                    // given the stripped filter, the header data and the placeholder text.
                    val searchId = fragment.searchViewModel.searchID
                    val pageType = fragment.searchViewModel.extraQueryParamsMap?.get("page_type")
                    val trackingInitModel = AutoSuggestionV14Activity.Companion.TrackingInitModel(searchId, pageType, entrySource = "search_icon")
                    AutoSuggestionV14Activity.start(context, null, trackingInitModel, fragment.searchViewModel.createStrippedFilter(), fragment.searchViewModel.headerDataLD.value, autoSuggestionPageSource = fragment.autoSuggestionPageSource, placeHolder = fragment.placeHolderText)
                }
            }
            16 -> {
                (target as AerobarViewHolder).controller?.onAerobarClicked()
            }
            17 -> {
                (target as ZBlurDialogFragment).dismiss()
            }
            18 -> {
                val fragment = target as GenericListingFragment
                // Only an AppCompatActivity host is backed out of; any other host makes the as?
                // cast null and the click does nothing.
                val activity = fragment.activity as? AppCompatActivity
                activity?.onBackPressed()
            }
            19 -> {
                (target as ReferralScratchCardFragment).activity?.onBackPressed()
            }
            20 -> {
                (target as ZStoryFragmentType3).closeStory()
            }
            21 -> {
                val fragment = target as AudioInputBottomSheetChatSDKFragment
                // The duration comes from the interaction handler's LiveData and may be null; it
                // is stored as the voice duration of the submitted media.
                val audioRecordingDuration = fragment.interactionHandler?.getRecordingDurationLD()?.value
                val mediaMetaData = MediaMetaData(voiceDuration = audioRecordingDuration)
                // Submission happens only when a recording exists. A missing quick-reply argument
                // reads as -1 through the default and is turned into null, so the listener
                // receives no pill id.
                fragment.viewModel?.recordedAudioLD?.value?.let { recordedAudio ->
                    fragment.listener?.onAudioSubmit(
                        AudioInputBottomSheetChatSDKFragment.AudioBottomSheetFragmentSubmitData(
                            fragment.fragmentData?.parentMessageId,
                            recordedAudio,
                            mediaMetaData
                        ),
                        fragment.replyMessageId,
                        fragment.replyData,
                        fragment.arguments?.getInt("QUICK_REPLY_PILL_ID", -1).takeIf { it != -1 }
                    )
                }
                // Tracking and dismissal happen whether or not a recording was submitted; the
                // recorded seconds are sent as a string.
                ChatTracker.trackEvent(
                    "audio_recording_submit_clicked",
                    hashMapOf(
                        "recording_time_seconds" to fragment.viewModel?.audioRecorder?.recordingSeconds.toString()
                    )
                )
                fragment.dismiss()
            }
            22 -> {
                val fragment = target as ImagePreviewFragment
                // The keyboard is hidden only while the fragment has an activity, but the fragment
                // is removed in either case.
                val context = fragment.context
                fragment.activity?.let {
                    ChatUiViewHelper.hideKeyboard(it, context)
                }
                ChatUtils.removeFragment(fragment)
            }
            23 -> {
                val snippet = target as BaseMessageInputSnippet
                snippet.interaction?.onActionButtonClicked()
            }
            24 -> {
                val snippet = target as ChatActionSnippet
                snippet.interaction?.onClicked(snippet.data)
            }
            25 -> {
                val fragment = target as TrBookingFragment
                // The fallback runs whenever the left side is null, which includes a missing
                // interaction. It then backs out only from an added fragment whose activity is
                // still alive.
                fragment.interaction?.onBackClicked() ?: run {
                    val activity = if (fragment.isAdded) fragment.activity else null
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        activity.onBackPressed()
                    }
                }
            }
            26 -> {
                val snippet = target as TriviaTimerSnippetView
                snippet.interaction?.onTriviaTimerSnippetType1Clicked(snippet.data)
            }
            27 -> {
                (target as LocationSearchFragment).interactionRef?.get()?.onCloseClicked()
            }
            28 -> {
                val viewHolder = target as FeedSnippetType14ViewHolder
                // The left icon is marked selected before updateIcons runs, so the redraw reflects
                // the new selection.
                viewHolder.currentData?.let { it.selectedIcon = it.leftIcon }

                viewHolder.updateIcons()
                // When no tracking provider is returned, tracking is skipped and only the listener
                // below is notified.
                c_2.g?.getTrackingProvider()?.let { tracker ->
                    tracker.trackIconClicked(viewHolder.currentData?.leftIcon)
                }
                viewHolder.listener?.leftIconClicked()
            }
            else -> {
                // Every actionType not matched above lands here, so the target must be a
                // TipPillInputView.
                val v = target as TipPillInputView

                // The input is trimmed and becomes empty when there is no input field.
                val textFieldText = v.inputField?.inputText?.trim()?.toString() ?: ""
                // Empty text with a right button flagged dismiss reports the tip data unchanged.
                if ((textFieldText.isEmpty() && v.data?.textfield?.rightButton?.dismiss == true)) {
                    v.interaction?.onTipUpdated(v.data)

                    v.data?.textfield?.rightButton?.dismiss
                }else {
                    // Otherwise the text must parse as a number and pass the amount check: " 20 "
                    // trims to "20", sets amount 20.0 and is reported. Text that fails either
                    // check reports nothing.
                    if (ListUtils2.isValidNumber(textFieldText) && ListUtils2.isValidAmount(textFieldText.toDouble())) {
                        v.data?.amount = textFieldText.toDouble()
                        v.interaction?.onTipUpdated(v.data)
                    }
                }
                // The field is cleared after every click, whichever branch ran.
                v.inputField?.let {
                    AtomicViewUtils.setTextData(it.editText, ZTextData.create(24, text = ""))
                }
            }
        }
    }
}
