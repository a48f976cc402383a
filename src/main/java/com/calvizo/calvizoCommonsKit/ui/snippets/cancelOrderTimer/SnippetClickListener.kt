/*
 * Routes a view click to one of many handlers, chosen by the integer code given at construction,
 * and casts the stored target and payload to the types that branch expects. Most branches just
 * hand the payload to a listener, view model, fragment or helper held by the target. The largest
 * branch toggles a photo or video in a shared selection map, applies count and video-length
 * limits, then updates a selected-count LiveData and refreshes adapter rows. Casts are unchecked,
 * so a code paired with objects of the wrong types throws ClassCastException at click time, while
 * branches using nullable casts do nothing when the target is null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer

import android.view.View
import android.widget.Toast

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.CancelOrderTimerView
import com.library.zomato.ordering.uikit.UiKitUtils
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.search.viewholders.AutoSuggestGenericViewHolder
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.model.Video
import com.zomato.android.zmediakit.photos.photos.view.PhotoSelectionView
import com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoItemViewModel
import com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoItemViewModelImpl
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.v3.views.CrystalFragmentV3
import com.zomato.library.locations.fragment.LocationCorrectionPromptFragment
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.writereview.view.ClickableTagsLayout
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantCoreFeatureItemData
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.CoreFeatureViewHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedType11ViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.TimelineItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.ImageTextType37ViewHolder
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionsView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.ZV2ResCardType13
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.ImageTitleWithGradientData
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineViewHolder

import java.util.LinkedHashMap

// Shared click listener; dispatchType selects which target/payload pair handles the click.
class SnippetClickListener(@JvmField val dispatchType: Int,
                           @JvmField val target: Any?,
                           @JvmField val payload: Any?) : View.OnClickListener {
    /**
     * The clicked view v is never read; the outcome depends only on the three constructor fields.
     */
    override fun onClick(v: View?) {
        // Codes 0 to 17 have their own branches; any other value, including negatives, falls
        // through to the timeline branch at the end.
        when (dispatchType) {
            0 -> {
(target as CancelOrderTimerView).interaction?.onCancelOrderTimerButtonClicked((payload as CancelOrderTimerData))
}
// The sheet is dismissed first, then the animator held in the reference is cancelled if one was
// stored; an empty reference is skipped.
1 -> {
(target as com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentBottomSheet).dismiss()
(payload as kotlin.jvm.internal.Ref.ObjectRef<android.animation.ObjectAnimator?>).element?.cancel()
}
// A null target, left icon, click action or action data ends this branch with nothing tracked.
2 -> {
(target as com.library.zomato.ordering.leaderboard.repo.LBTopHeaderData?)?.leftIcon?.clickAction?.actionData?.let {
                // The tap is tracked before the action type is checked, so actions that are not
                // API calls are still tracked.
                UiKitUtils.trackEvent(target?.leftIcon, "tap", null, null, null)
                // Only an API-call action with a non-null url reloads; the request type is set to
                // INITIAL before the request from the start is sent with the action's url and post
                // params.
                if (it is ApiCallActionData) {
                    it.url?.let { url ->
                        (payload as com.library.zomato.ordering.leaderboard.LeaderBoardFragment).requestHelper.requestType = RequestType.INITIAL
                        (payload as com.library.zomato.ordering.leaderboard.LeaderBoardFragment).requestHelper.requestFromStartWithEndpoint(url, it.postParams)
                    }
                }
            }
}
3 -> {
(target as com.library.zomato.ordering.menucart.rv.viewholders.cart.CartHeaderViewHolder).onClickAction((payload as com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData).clickAction)
}
// The safe cast gives null when the action data is not an ApiCallActionData, so the view model
// receives null rather than the branch failing; a null view model skips the call.
4 -> {
(target as com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment).viewModel?.onOrderForSomeOneAction((payload as com.zomato.ui.atomiclib.data.button.ButtonData).clickAction?.actionData as? ApiCallActionData)
}
5 -> {
val pillView = target as com.zomato.android.zcommons.filters.pills.view.PillView
val filterButtonState = payload as com.zomato.android.zcommons.filters.data.FilterObject.FilterButtonState
// The pill's own state update runs before the payload's applied flag is changed below.
pillView.updateState()
// Only an isToggleButton of exactly true takes the toggle path; null or false report a modal pill
// click instead.
if (filterButtonState.isToggleButton == true) {
                // A null applied flag counts as false, so null becomes true and true becomes
                // false.
                filterButtonState.isApplied = !(filterButtonState.isApplied?:false)
                // The click action sent matches the new state: the selected action after applying,
                // the unselected one after removal.
                pillView.listener?.onFilterButtonClicked(filterButtonState, if(filterButtonState.isApplied == true) filterButtonState.selectedClickAction else filterButtonState.unselectedClickAction)
            }else {
                pillView.listener?.onFilterPillClicked(filterButtonState.modalKey,filterButtonState)
}
}
6 -> {
(target as com.zomato.android.zcommons.rating.RatingActionHandler).actionListener.handleAction(payload as ActionItemData)
}
7 -> {
(target as AutoSuggestGenericViewHolder).searchListener?.onSearchItemClicked(payload as ActionItemData)
}
// A null target ends the branch; a non-null target must be a PhotoItemViewModelImpl or the cast
// fails.
8 -> {
(target as PhotoItemViewModel.PhotoItemListener?)?.let {
                val item = it as PhotoItemViewModelImpl
                val photo = (payload as PhotoSelectionView).photo
                val vm = item.viewModel

                val mediaSelectSource = vm.mediaSource()
                var shouldSelect = false
                val photoSelectionManager = vm.photoSelectionManager
                // Read before the selection is changed; rows for these items are refreshed after
                // the change.
                val selectedPhotos = photoSelectionManager.selectedList()

                // Tapping a selected photo removes its entry keyed by imageUri, and the removed
                // entry's flag is cleared.
                if (photo.isSelected) {
                    photoSelectionManager.selectedPhotos?.remove(photo.imageUri)?.let {
                        it.isSelected = false
                    }
                } else {
                    // Edit-profile mode keeps a single selection: the map is created if missing or
                    // cleared otherwise, and no count or duration limit is checked.
                    if (mediaSelectSource === SelectMediaSource.EDIT_PROFILE) {
                        val selectedPhotosMap = photoSelectionManager.selectedPhotos
                        if (selectedPhotosMap == null) {
                            photoSelectionManager.selectedPhotos = LinkedHashMap()
                        } else {
                            photoSelectionManager.clearSelection()
                        }
                        shouldSelect = true
                    } else {
                        val arguments = vm.arguments
                        // When an argument is absent the defaults are a 30 second maximum, a 1
                        // second minimum, no default toast and 10 images.
                        val maxVideoDuration = arguments.getInt("max_video_seconds_allowed", 30)
                        val minVideoDuration = arguments.getInt("min_video_seconds_allowed", 1)
                        val showDefaultMessage = arguments.getBoolean("should_show_default_toast", false)
                        val maxPhotosAllowed = arguments.getInt("backend_driven_max_images_allowed", 10)
                        val count = photoSelectionManager.selectedCount()
                        val context = vm.context

                        val maxPhotos = vm.maxPhotos
                        // The limit tested is vm.maxPhotos; the backend argument only changes the
                        // number shown in the toast. With count 5 and maxPhotos 5 a toast shows
                        // and nothing is selected.
                        if (count >= maxPhotos) {
                            if (showDefaultMessage) {
                                Toast.makeText(context, AtomicInit.formatString(R.string.limit_exceeded, maxPhotosAllowed), Toast.LENGTH_SHORT).show()
                            } else {
                                Toast.makeText(context, AtomicInit.formatString(R.string.limit_exceeded, maxPhotos), Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            var isValid = true

                            if (photo is Video) {
                                // Milliseconds are rounded up to whole seconds: 30001 ms gives 31
                                // and exceeds the default 30, while 500 ms gives 1 and meets the
                                // default minimum.
                                val videoDuration = Math.ceil(photo.duration / 1000.0).toInt()
                                if (videoDuration > maxVideoDuration) {
                                    Toast.makeText(context,
                                            AtomicInit.formatString(R.string.max_video_duration, maxVideoDuration),
                                            Toast.LENGTH_SHORT).show()
                                } else if (videoDuration < minVideoDuration) {
                                    Toast.makeText(context,
                                            AtomicInit.formatString(R.string.min_video_duration, minVideoDuration),
                                            Toast.LENGTH_SHORT).show()
                                }

                                // Either bound marks the video invalid; the matching toast was
                                // already shown above.
                                if (videoDuration > maxVideoDuration || videoDuration < minVideoDuration) {
                                    isValid = false
                                }
                            }

                            if (isValid) {
                                val selectedPhotosMap = photoSelectionManager.selectedPhotos
                                // The map is created here so the put below has somewhere to store
                                // the photo.
                                if (selectedPhotosMap == null) {
                                    photoSelectionManager.selectedPhotos = LinkedHashMap()
                                }

                                shouldSelect = true
                            }
                        }
                    }

                    // A rejected tap leaves the selection unchanged, but the refresh steps below
                    // still run.
                    if (shouldSelect) {
                        photo.isSelected = true
                        photoSelectionManager.selectedPhotos?.put(photo.imageUri, photo)
                    }
                }

                // The count is published after every tap, whether or not the selection changed.
                vm.selectedCountLiveData.setValue(photoSelectionManager.selectedCount())
                val changedIndex = vm.adapter.items.indexOf(photo)
                // indexOf returns -1 for a photo not in the adapter, and the bounds check skips
                // that case.
                if (changedIndex >= 0 && changedIndex < vm.adapter.getItemCount()) {
                    vm.adapter.notifyItemChanged(changedIndex)
                }

                if (selectedPhotos != null) {
                    for (selectedPhoto in selectedPhotos) {
                        val selectedIndex = vm.adapter.items.indexOf(selectedPhoto)
                        if (selectedIndex >= 0 && selectedIndex < vm.adapter.getItemCount()) {
                            vm.adapter.notifyItemChanged(selectedIndex)
                        }
                    }
                }

                // Runs last, after the count and row updates.
                vm.refreshSelection()
            }
}
// A null payload is passed on as null header data.
9 -> {
(target as CrystalFragmentV3).setHeaderData((payload as HeaderData?))
}
// A null init model passes a null primary button.
10 -> {
(target as LocationCorrectionPromptFragment).setPrimaryButton((payload as LocationCorrectionPromptFragment.LocationCorrectionPromptInitModel?)?.primaryButton)
}
11 -> {
(target as ClickableTagsLayout).tagClickListener?.onTagClicked(payload as ReviewTagItemData)
}
12 -> {
(target as CoreFeatureViewHolder).bottomSheetHost.openCoreFeaturesBottomSheetWrapperOnActivity((payload as RestaurantCoreFeatureItemData).deeplink)
}
13 -> {
(target as FeedType11ViewHolder).listener?.onFeedType11Clicked(payload as ActionItemData, null)
}
// A null target skips the callback; the payload's inner data is passed rather than the payload
// itself.
14 -> {
(target as TooltipSnippetData.TooltipClickListener?)?.onTooltipSnippetType1Clicked((payload as TooltipSnippetData).data)
}
// Runs only when the holder has snippet data, and a null listener payload skips the call.
15 -> {
(target as ImageTextType37ViewHolder).snippetData?.let {
                (payload as ImageTextType37ViewHolder.ImageTextType37Listener?)?.onZV3ImageTextSnippetType37Click(it)
            }
}
16 -> {
// Delegates to InstructionsView's handler with the view and the button data.
InstructionsView.handleButtonClick(target as InstructionsView, (payload as ButtonData))
}
// A null payload sends a null click action to the listener.
17 -> {
(target as ZV2ResCardType13).listener?.onZV2ResType13RightButtonClicked((payload as ImageTitleWithGradientData?)?.clickAction)
}
else -> {
(target as TimelineViewHolder).listener?.onTimelineContainerButtonClicked((payload as TimelineItem).item as? ButtonData?)
}
}
}
}
