/*
 * Routes clicks from many unrelated screens through one View.OnClickListener, choosing the
 * behaviour by an integer kind fixed at construction. Each click casts the stored target to the
 * type tied to that kind and calls back into it: it forwards data to interaction listeners or view
 * models, toggles or animates views, dismisses sheets and dialogs, finishes activities or sends
 * tracking events. The only state is the target and kind pair, which never changes after
 * construction. The pairing must match, because a wrong target type makes the cast throw
 * ClassCastException on the first click.
 */
package com.application.zomato.qrScanner.view

import android.os.AsyncTask
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

import androidx.compose.foundation.text.selection.c_2

import com.application.zomato.animations.AnimationCallback
import com.application.zomato.animations.ShrinkAnimationListener
import com.application.zomato.user.profile.view.UserProfileHeaderView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCreditsStrip.CreditsStripView
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalFragmentV2
import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartPayOptHeader.ZDineCheckoutPayOptHeaderView
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.menucart.rv.viewholders.ItemCookingInstructionVH
import com.library.zomato.ordering.menucart.rv.viewholders.MenuRecommendedItemVH
import com.library.zomato.ordering.menucart.rv.viewholders.MenuSearchExploreItemVH
import com.library.zomato.ordering.menucart.views.EDVReviewFragment
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.TvShowDetailBottomSheetFragment
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.android.zcommons.zStories.ZStoriesActivity
import com.zomato.android.zcommons.zStories.ZStoriesParentFragment
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.android.zmediakit.photos.photos.tasks.ImageProcessingTask
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.chatsdk.chatuikit.rv.viewholders.AudioItemVH
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.commons.logging.CrashLogger as ZCrashLogger
import com.zomato.dining.search.filters.DiningFilterFragment
import com.zomato.dining.search.tracking.DiningFilterTracker
import com.zomato.library.locations.address.snippets.locationsnippetinputtype1.LocationSnippetInputType1View
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.UploadProgressViewHolder as UploadProgressVH
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType9ViewHolder as FeedSnippetType9VH
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackSnippetVH
import com.zomato.ui.atomiclib.molecules.ZActionButtonView
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

import com.zomato.crystal.view.CrystalFragmentV2 as CrystalFragmentV2Crystal
import mediakit.MediaCommunicatorHolder as ZMediaKit

/**
 * One instance serves one clickable element. The kind alone picks the branch, so the same target
 * type can only appear under the kind that expects it, and any kind outside 0 to 28 falls to the
 * action-button branch.
 */
class ClickDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Code entry: a code whose length equals codeLength is submitted, and anything
                // shorter or longer plays a shrink animation instead.
                val act = (target as QrCaptureActivity)
                // The container is moved back to translationY 0 before the length check, so both
                // outcomes start from the same position.
                act.inputContainer?.translationY = 0f
                val code = act.getEnteredCode()
                // For example, with codeLength 6, a 4-character entry takes the else branch and is
                // never sent to the view model.
                if (code.length == act.codeLength) {
                    act.onValidCodeEntered()
                    act.viewModel?.submitCode(code, false)
                } else {
                    // Shrink the input to signal an incomplete code
                    val animationListener = AnimationCallback(null)
                    val layout = act.codeInputLayout
                    try {
                        // Scales both axes from 1.0 to 0.7 around the centre of the layout (pivot
                        // 0.5 relative to itself) over 100 ms, and the listener receives the
                        // layout.
                        val animation: Animation = ScaleAnimation(
                            1.0f, 0.7f, 1.0f, 0.7f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f
                        )
                        animation.duration = 100L
                        animation.setAnimationListener(ShrinkAnimationListener(animationListener, layout))
                        layout.startAnimation(animation)
                    } catch (e: Exception) {
                        // An animation failure is logged and swallowed, so a bad layout state does
                        // not crash the click.
                        ZCrashLogger.logException(e)
                    }
                }
            }
            1 -> (target as UserProfileHeaderView).currentData?.callback?.onHeadingInfoRedCircleClicked()
            2 -> {
                val checkbox = (target as CreditsStripView).binding.checkbox
                // Flips the current checked state, so a checked box becomes unchecked and the
                // reverse.
                checkbox.isChecked = !checkbox.isChecked
            }
            3 -> {
                val holder = target as com.google.android.exoplayer2.ui.k_2.f_2
                val adapterPosition = holder.adapterPosition
                val controlView = holder.`this$0`
                val anchor = controlView.z_2
                // Adapter positions 0 and 1 each pass a different field of the control view
                // together with the same anchor. The anchor must be non-null there or the !!
                // throws, and any other position calls dismiss on k instead.
                if (adapterPosition == 0) {
                    controlView.e(controlView.g, anchor!!)
                } else if (adapterPosition == 1) {
                    controlView.e(controlView.i, anchor!!)
                } else {
                    controlView.k.dismiss()
                }
            }
            4 -> {
                (target as CrystalFragmentV2).activity?.run {
                    if (!isFinishing) {
                        this
                    } else {
                        null
                    }
                }?.onBackPressed()
            }
            5 -> CancelOrderBottomSheet.cancelOrder(target as CancelOrderBottomSheet)
            6 -> {
                val view = target as ZDineCheckoutPayOptHeaderView
                // Passes the checkbox click action and the whole current data together, and either
                // may be null.
                view.interaction?.onCheckboxClicked(view.currentData?.checkBoxData?.clickActionData, view.currentData)
            }
            7 -> (target as MenuFab).setExpanded(false)
            8 -> ItemCookingInstructionVH.clickDetailsCollapsed(target as ItemCookingInstructionVH)
            9 -> {
                val vh = target as MenuSearchExploreItemVH
                vh.interaction?.onMenuSearchExploreItemClicked(vh.data)
            }
            10 -> {
                val vh = target as MenuRecommendedItemVH
                val data = vh.recommendedItemData
                // Without recommended item data the click does nothing, and otherwise the item's
                // own position in the recommendation list is reported.
                if (data != null) {
                    val positionInRecommendationList = data.positionInRecommendationList
                    vh.interaction.onMenuItemImageClicked(data, positionInRecommendationList, false)
                }
            }
            11 -> (target as EDVReviewFragment).viewModel?.onDealClaimBtnClicked()
            12 -> SpecialInstructionsBottomSheet.onSubmitClicked(target as SpecialInstructionsBottomSheet)
            13 -> (target as OrderSummaryActivity).onBackPressed()
            14 -> (target as FullScreenVideoPlayer1Activity).pageViewModel?.videoViewModel?.onPlayPauseClicked()
            15 -> {
                val fragment = (target as TvShowDetailBottomSheetFragment)
                try {
                    // Dismiss is attempted only while the sheet's dialog exists and is showing.
                    if (fragment.dialog != null) {
                        val dialog = fragment.dialog
                        if (dialog != null && dialog.isShowing) {
                            fragment.dismiss()
                        }
                    }
                } catch (e: Exception) {
                    // The sheet is still removed by tag below
                } finally {
                    // The finally block runs whether dismiss succeeded, was skipped or threw, so
                    // the fragment with tag "bottomSheetFragmentTag" is removed in every case if
                    // the manager still holds it.
                    try {
                        val sheetFragment = fragment.fragmentManager?.findFragmentByTag("bottomSheetFragmentTag")
                        if (sheetFragment != null) {
                            fragment.fragmentManager?.beginTransaction()?.remove(sheetFragment)?.commit()
                        }
                    } catch (e: Exception) {
                        // Removal is best effort
                    }
                }
            }
            16 -> {
                val fragment = target as GenericSnippetDialogFragment
                // Tracking is sent only when a bottom button exists and its click tracking is not
                // disabled.
                val lastTrackingData = fragment.dialogData?.footer?.bottomButton?.takeIf { !it.disableClickTracking() }
                if (lastTrackingData != null) {
                    c_2.g?.trackingProvider()?.let {
                        it.trackButtonClick(fragment.dialogData?.footer?.bottomButton)
                    }
                }
                // Only the action type "dismiss" closes the dialog locally. With no bottom button
                // the action type is null, so handleClickAction is called with a null action.
                if (fragment.dialogData?.footer?.bottomButton?.clickAction?.actionType == "dismiss") {
                    fragment.dismiss()
                } else {
                    fragment.interaction?.handleClickAction(fragment.dialogData?.footer?.bottomButton?.clickAction)
                }
            }
            17 -> {
                val activity = target as DetailedScratchCardActivityV2
                // The same view runs a different handler before and after the card is revealed,
                // chosen by isRevealed at click time.
                if (!activity.isRevealed) {
                    activity.onClickBeforeReveal()
                } else {
                    activity.onClickAfterReveal()
                }
            }
            18 -> {
                val activity = target as ZStoriesActivity
                val currentItem = activity.viewPager?.currentItem
                if (currentItem != null) {
                    // The tracked position is one less than the pager index, for example
                    // currentItem 3 is reported as 2 under "var4".
                    val position = currentItem - 1
                    val f = activity.currentStoriesFragment()
                    // The tap is tracked only when the current story is a ZStoryFragmentType4
                    // inside a ZStoriesParentFragment.
                    if (f is ZStoriesParentFragment) {
                        val storiesFragment2 = f.currentStoryFragment
                        if (storiesFragment2 is ZStoryFragmentType4) {
                            c_2.g?.trackingProvider()
                                ?.trackEvent(
                                    BaseTrackingData.fromTrackingDataList(storiesFragment2.storyType4Data?.trackingDataList),
                                    "tap4",
                                    mapOf("var4" to position)
                                )
                        }
                    }
                }
                // The activity finishes on every click, whether or not tracking ran.
                activity.finish()
            }
            19 -> {
                val activity = target as CameraActivity
                val communicator = ZMediaKit.communicator
                // The communicator is notified before any check, so it hears about the click even
                // when there are no photos.
                communicator.onCameraDoneClicked()
                val viewModel = activity.viewModel
                val dataList = viewModel?.photos
                // Without a view model or with an empty photo list there is nothing to return, so
                // the camera closes at once.
                if (viewModel == null || dataList == null || dataList.isEmpty()) {
                    activity.finish()
                    return
                }
                val giffLayout = activity.loaderView
                if (giffLayout != null) {
                    // The loader is shown before either delivery path, for both direct delivery
                    // and background processing.
                    giffLayout.visibility = View.VISIBLE
                }
                val viewModel2 = activity.viewModel
                // When processing is not required, the photos go straight to onImagesReady on the
                // main thread.
                if (viewModel2 == null || !viewModel2.shouldProcessImages) {
                    val arrayList = viewModel2?.photos ?: ArrayList()
                    activity.onImagesReady(arrayList)
                    return
                }
                val viewModel1 = activity.viewModel
                // Otherwise the photos are processed on the shared thread pool, and the result
                // comes back through imageProcessingListener.
                ImageProcessingTask(viewModel1?.photos, activity.imageProcessingListener, activity.applicationContext)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            }
            20 -> {
                val vh = target as AudioItemVH
                val data = vh.currentData
                // A click on an audio item with no bound data is ignored.
                if (data != null) {
                    vh.interaction?.onAudioItemClicked(data)
                }
            }
            21 -> (target as ChatSDKNoContentView).interaction?.onRetryClicked()
            22 -> {
                (target as CrystalFragmentV2Crystal).activity?.run {
                    if (!isFinishing) {
                        this
                    } else {
                        null
                    }
                }?.onBackPressed()
            }
            23 -> {
                val dineFilterFragment = target as DiningFilterFragment
                dineFilterFragment.trackFilterAction(DiningFilterTracker.FilterAction.ClearAll)
                // Filter items are fetched only when a reset is needed, using the container's
                // model ID or defaultModelId if that is absent. Otherwise the listener receives
                // null.
                val modelID = if (dineFilterFragment.shouldResetFilters()) {
                    dineFilterFragment.filterProvider?.getFilterItems(
                        dineFilterFragment.filterContainer?.modelID ?: dineFilterFragment.defaultModelId
                    )
                } else {
                    null
                }
                // The clear-all listener is called before the dialog is dismissed.
                // dismissAllowingStateLoss still dismisses it even after its state has been saved.
                dineFilterFragment.clearAllListener?.onFilterDialogClearAllClicked(modelID)
                dineFilterFragment.dismissAllowingStateLoss()
            }
            24 -> {
                val view = target as LocationSnippetInputType1View
                view.interaction?.onLocationSnippetInputType1Click(view.data)
            }
            25 -> {
                val vh = target as UploadProgressVH
                val interaction = vh.listener
                // A tap is forwarded only when a listener is attached.
                if (interaction != null) {
                    vh.uploadProgressData?.state
                    interaction.onProgressTapped()
                }
            }
            26 -> {
                val vh = target as FeedSnippetType9VH
                val data = vh.viewModel?.feedData
                // Both the tracking list and the click action come from the same feed data, and
                // nothing is sent when that data is missing.
                if (data != null) {
                    vh.listener?.onFeedSnippetType9LayoutClicked(
                        data,
                        data.feedPostTrackingDataList,
                        vh.viewModel?.feedData?.clickAction
                    )
                }
            }
            27 -> {
                val fragment = target as FeedbackFragment
                val button = fragment.submitButton
                // The loader is shown on the submit button before the view model is asked to
                // submit, so the press gives feedback at once.
                button.showLoader(true)
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                fragment.viewModel?.onSubmitClicked()
            }
            28 -> {
                (target as FeedbackSnippetVH).setSelectedState(false)
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            }
            else -> {
                // Fallback for every other kind. The button's click action, possibly null, goes to
                // its interaction.
                val view = target as ZActionButtonView
                view.interaction?.onButtonClicked(view.buttonData?.clickAction)
            }
        }
    }
}
