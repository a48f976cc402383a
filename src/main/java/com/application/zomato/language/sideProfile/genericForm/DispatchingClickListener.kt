/*
 * Routes one View click to one of many unrelated handlers, chosen by an integer action code, with
 * the stored target cast to whatever type that code expects. Each branch reads state from its
 * target (a fragment, activity, view holder, snippet, button data or plain function) and forwards
 * the click to that target's listener, view model, tracker or helper. No state is kept between
 * clicks, and both fields are fixed at construction, so one listener instance runs the same branch
 * every time. Any code not listed falls into the else branch, which treats the target as a
 * DatePickerType1Snippet, so a code paired with a target of the wrong type fails with a
 * ClassCastException when clicked.
 */
package com.application.zomato.language.sideProfile.genericForm

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import android.webkit.URLUtil
import com.application.zomato.R
import com.application.zomato.app.CommonLib
import com.application.zomato.app.RequestWrapper
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.application.zomato.phoneverification.view.OTPVerificationFragment
import com.application.zomato.photocake.cropper.ui.CropImageFragment
import com.application.zomato.photocake.cropper.ui.CropImageUiAction
import com.application.zomato.tabbed.home.NotificationPermissionsFragment
import com.application.zomato.trainOrdering.TrainOrderingFragment
import com.application.zomato.user.profile.views.ProfileFragment
import com.library.zomato.commonskit.CommonsKitConfig
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.NotificationPermissionTracking
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.library.zomato.jumbo2.tables.OTPLoginMetrics
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.fab.FabViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.ItemImageInstructionVH
import com.library.zomato.ordering.menucart.rv.viewholders.SavingsViewHolder
import com.library.zomato.ordering.menucart.views.RepeatCustomisationFragment
import com.library.zomato.ordering.uikit.UiKitUtils
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.data.SelectedPhoto
import com.zomato.android.zcommons.filters.bottomsheet.FiltersBottomSheet
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.android.zcommons.init.CommonsKitHolder
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.cartkit.genericOfferWall.view.GenericOfferWallFragment
import com.zomato.chatsdk.activities.ChatFormBottomSheetFragment
import com.zomato.chatsdk.chatuikit.snippets.ChatDocBubbleSnippet
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.CommonsViewHelper
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CrashLogger
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.v3.views.CrystalTopFragmentV3
import com.zomato.crystal.view.snippets.viewholder.CrystalHeaderView
import com.zomato.library.mediakit.MediaKitCommonLib
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.notifications.permission.getAppSettingsIntent
import com.zomato.restaurantkit.newRestaurant.data.user.User
import com.zomato.restaurantkit.newRestaurant.uploadManager.upload.db.UploadDbEntry
import com.zomato.reviewsFeed.ReviewPageTrackerImpl
import com.zomato.reviewsFeed.feed.snippets.viewholder.ImageCollageSnippetVH
import com.zomato.ui.atomiclib.atom.ZButtonWithHLoader
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListItemsProvider
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.data.dates.DatePickerType1Snippet
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.utils.rv.viewrenderer.TipsSnippetViewRendererType3
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import com.zomato.zdatakit.userModals.UploadObject
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard.ProductCardSnippet
import java.io.IOException
import java.util.Calendar
import kotlin.jvm.internal.Ref
import mediakit.MediaCommunicatorHolder

/**
 * Listener whose target and action code must be chosen as a pair: the action picks the branch, and
 * that branch casts target to the one type it handles.
 */
class DispatchingClickListener(val target: Any, val action: Int) : View.OnClickListener {

    /**
     * The clicked view is ignored; every input comes from target and action.
     */
    override fun onClick(v: View?) {
        when (action) {
            27 -> {
                // The tooltip is read from the ref's element at click time, so whatever tooltip
                // the ref holds at that moment is dismissed; a null element does nothing.
                val ref = target as Ref.ObjectRef<*>
                val tooltip = ref.element as NitroTooltip?
                tooltip?.dismiss()
            }
            19 -> {
                // Each case tracks the toggle, sets the new mode and updates the button to that
                // same mode; a null picture taker or controller, or a mode outside 0 to 2, matches
                // no case, so nothing is tracked or changed.
                val activity = target as CameraActivity
                // Cycles the flash mode: 0 -> 2, 1 -> 0, 2 -> 1
                when (activity.cameraPictureTaker?.cameraController?.imageCaptureFlashMode) {
                    0 -> {
                        MediaCommunicatorHolder.communicator.trackFlashToggle()
                        activity.cameraPictureTaker?.setFlashMode(2)
                        activity.updateFlashButton(2)
                    }
                    1 -> {
                        MediaCommunicatorHolder.communicator.trackFlashToggle()
                        activity.cameraPictureTaker?.setFlashMode(0)
                        activity.updateFlashButton(0)
                    }
                    2 -> {
                        MediaCommunicatorHolder.communicator.trackFlashToggle()
                        activity.cameraPictureTaker?.setFlashMode(1)
                        activity.updateFlashButton(1)
                    }
                }
            }

            11 -> (target as FabViewHolder).onFabClicked()

            5 -> (target as TrainOrderingFragment).activity?.onBackPressed()
            // Submits the written review: the edit text is synced into the view model, then either
            // a no-changes message is shown or a Review is built, copied into an UploadObject and
            // saved as an upload request; a submit event is tracked afterwards in both cases.
            25 -> {
                val fragment = target as WriteReviewFragment
                val reviewEditText = fragment.binding?.reviewEditText
                val editableText = reviewEditText?.editableText
                val tagMap = reviewEditText?.tagMap
                // A missing binding, editable text or tag map, or a null view model, ends the
                // click with nothing submitted and nothing tracked.
                if (editableText != null && tagMap != null) {
                    val viewModel = fragment.viewModel
                    if (viewModel != null) {
                        val reviewTags = fragment.getReviewTags()
                        // The view model is updated before the change check, so it holds the
                        // current text even when the review is reported as unchanged.
                        viewModel.updateReviewText(editableText, tagMap, reviewTags)
                        // Only an explicit false from hasChanges counts as unchanged; a null
                        // reviewData makes the comparison false and nothing is submitted.
                        val isUnchanged =
                            viewModel.reviewData?.hasChanges(editableText.toString(), true, reviewTags) == false
                        val listener = viewModel.listener
                        if (isUnchanged) {
                            listener?.showMessage(ResourceUtils.getString(R.string.no_diff_in_review))
                        } else if (viewModel.reviewData != null) {
                            val reviewData = viewModel.reviewData
                            val bundle: Bundle?
                            if (reviewData != null) {
                                val photos = viewModel.getSelectedPhotos()
                                bundle = Bundle()
                                // The editable is required to be a SpannableStringBuilder; both
                                // the tagged text and the span positions are read from it.
                                val builder = editableText as SpannableStringBuilder
                                val reviewText = MediaKitCommonLib.getTaggedText(builder, tagMap)
                                // Maps each tag's index to the text its span covers in the review
                                val spannable = SpannableStringBuilder(builder)
                                val spans = spannable.getSpans(0, spannable.length, StyleSpan::class.java)
                                val reviewTagMap: MutableMap<Int, String> = LinkedHashMap()
                                // Spans missing from the tag map are skipped, and two spans with
                                // the same tag index leave only the later one. Example: a span
                                // mapped to 3 covering "Pizza" yields the entry 3 to "Pizza".
                                if (!tagMap.isEmpty()) {
                                    for (span in spans) {
                                        if (tagMap.containsKey(span)) {
                                            reviewTagMap[tagMap.getValue(span)] = spannable.subSequence(
                                                spannable.getSpanStart(span),
                                                spannable.getSpanEnd(span),
                                            ).toString()
                                        }
                                    }
                                }
                                val review = Review()
                                review.setReviewText(reviewText)
                                review.setReviewTagMap(reviewTagMap)
                                review.setRating(reviewData.rating)
                                review.setReviewId(reviewData.draft.revId)
                                review.setReviewUUId(reviewData.draft.reviewUniqueKey)
                                review.setReviewTimeFriendly(reviewData.draft.firendlyTime)
                                review.setTimestamp(Calendar.getInstance().timeInMillis)
                                review.setReviewTags(reviewTags)
                                review.setExperience(reviewData.experience)
                                review.setRatingId("")
                                // Each selected photo's image URI becomes a thumb URL; a null or
                                // empty photo list leaves the review's photos unset.
                                if (!ListUtils.isNullOrEmpty(photos)) {
                                    val photoDetails = ArrayList<ZPhotoDetails>(photos.size)
                                    for (i in 0 until photos.size) {
                                        val details = ZPhotoDetails()
                                        details.setThumbUrl(photos[i].imageUri)
                                        photoDetails.add(details)
                                    }
                                    review.setPhotos(photoDetails)
                                }
                                // The stored uid defaults to 0 when absent and is used both as the
                                // path id and as browser_id in the user details query.
                                val uid = BasePreferencesManager.getInt("uid", 0)
                                // The fetched result is cast to User?, so a null result gives the
                                // review a null user.
                                review.setUser(
                                    RequestWrapper.fetch(
                                        86400,
                                        CommonsKitConfig.getBaseUrl() + "userdetails.json/" + uid +
                                            "?type=info&browser_id=" + uid + NetworkUtils.getCommonParams(),
                                    ) as User?,
                                )
                                bundle.putSerializable("user_review", review)
                                bundle.putInt("res_id", reviewData.resId)
                                bundle.putString("res_name", reviewData.resName)
                                bundle.putString("res_location", reviewData.resLocation)
                                bundle.putString("res_image", reviewData.resImage)
                                // edit_review is true exactly when the draft's revId, copied into
                                // the review above, is non-zero.
                                bundle.putBoolean("edit_review", review.getReviewId() != 0)
                                bundle.putSerializable("selected_photos", photos)
                            } else {
                                bundle = null
                            }
                            Jumbo.trackEvent("publish_review", "write_review", "navigation_bar", "", "button_tap")
                            // The upload object is filled from the bundle; this bundle never
                            // receives "fb_share" or "trigger_identifier", so the share value
                            // reads its default 0 and the trigger branch is skipped.
                            val uploadObject = UploadObject()
                            // This branch only runs with reviewData present, so the bundle is
                            // built; edits use request code 101 and new reviews 100, keyed on a
                            // non-zero review id.
                            uploadObject.requestCode = if (bundle!!.getBoolean("edit_review")) 101 else 100
                            val userReview = bundle.getSerializable("user_review") as Review
                            uploadObject.setImageUri(bundle.getString("res_image"))
                            uploadObject.review = userReview.getReviewText()
                            uploadObject.setExperience(userReview.getExperience())
                            uploadObject.setRatingId(userReview.getRatingId())
                            uploadObject.rating = userReview.getRating()
                            // The tag map was created as a LinkedHashMap, which extends HashMap,
                            // so this cast holds.
                            uploadObject.tagReviewMap = userReview.getReviewTagMap() as HashMap<Int, String>?
                            uploadObject.reviewUUID = userReview.getReviewUUId()
                            uploadObject.revId = userReview.getReviewId()
                            uploadObject.resName = bundle.getString("res_name")
                            uploadObject.resId = bundle.getInt("res_id")
                            // The upload timestamp is in seconds, while the review's own timestamp
                            // above is in milliseconds.
                            uploadObject.timeStamp = System.currentTimeMillis() / 1000L
                            uploadObject.shareFb = bundle.getInt("fb_share", 0)
                            val selectedPhotos = bundle.getSerializable("selected_photos") as ArrayList<*>?
                            if (selectedPhotos != null) {
                                val size = selectedPhotos.size
                                val photoList = ArrayList<SelectedPhoto>(size)
                                for (i in 0 until size) {
                                    // Every selected entry must be a Photo; each becomes a
                                    // SelectedPhoto of type "TYPE_DEVICE" keyed by its image URI.
                                    val photo = selectedPhotos[i] as Photo
                                    photoList.add(SelectedPhoto(photo.imageUri, "TYPE_DEVICE", null, null))
                                }
                                uploadObject.selectedPhotos = photoList
                            }
                            if (bundle.containsKey("trigger_identifier")) {
                                uploadObject.setJumboTrigger(bundle.getString("trigger_identifier"))
                            }
                            uploadObject.reviewTags = userReview.getReviewTags()
                            // The database entry uses the same stored uid (0 when absent) and a
                            // timestamp in seconds.
                            val uploadEntry = UploadDbEntry(
                                0,
                                BasePreferencesManager.getInt("uid", 0),
                                System.currentTimeMillis() / 1000L,
                                1,
                                ByteArray(2),
                            )
                            // An IOException while saving is logged and the submitted callback
                            // is skipped.
                            try {
                                CommonLib.saveUploadRequest(uploadObject, uploadEntry)
                                // The submitted callback runs only after the save returns
                                // normally; failures other than IOException are not caught here.
                                listener?.onReviewSubmitted()
                            } catch (e: IOException) {
                                CrashLogger.logException(e)
                            }
                        }
                        // Tracking runs whether or not an upload happened. Only a review with
                        // reviewId 0 reports its isDraft flag; a reviewId of 12 or a null
                        // reviewData tracks "false".
                        val draftState = viewModel.reviewData
                        val isDraft: Boolean? =
                            if (draftState != null && draftState.reviewId == 0) draftState.isDraft else false
                        val trackedData = viewModel.reviewData
                        val resId = trackedData?.resId ?: 0
                        // A null reviewData turns the review id into the string "null", and resId
                        // into 0.
                        val reviewId = (trackedData?.reviewId).toString()
                        val experience = viewModel.experience ?: ""
                        // isEdited is true only when a draft exists with a non-zero revId; with no
                        // reviewData it stays null and is tracked as "null".
                        val isEdited: Boolean? = viewModel.reviewData?.let { data ->
                            data.draft.let { draft -> draft != null && draft.revId != 0 }
                        }
                        ReviewPageTrackerImpl.trackEvent(
                            "review_write_submit",
                            "res_page_write_a_review",
                            resId.toString(),
                            reviewId,
                            experience,
                            isEdited.toString(),
                            isDraft.toString(),
                        )
                    }
                }
            }

            6 -> (target as ProfileFragment).onHeaderButtonClicked()
            13 -> {
                val obj = target as CustomisationViewHolder
                // The item click is forwarded with no data.
                obj.listener?.onItemClicked(null)
            }
            7 -> {
                val data = target as ButtonData
                // Click tracking runs only when the button data does not disable it; no other
                // action is taken.
                if (!data.disableClickTracking()) {
                    androidx.compose.foundation.text.selection.c_2.g?.trackingProvider?.trackClick(data)
                }
            }
            23 -> {
                val fragment = target as CrystalTopFragmentV3
                val viewModel = fragment.viewModel
                if (viewModel != null) {
                    // Missing coordinates are sent as empty strings; latitude is read through the
                    // captured view model and longitude through the fragment again.
                    val latitude =
                        viewModel.crystalMapLiveData?.value?.customerDetails?.latitude?.toString() ?: ""
                    val longitude =
                        fragment.viewModel?.crystalMapLiveData?.value?.customerDetails?.longitude?.toString() ?: ""
                    viewModel.onCustomerLocationClicked(latitude, longitude)
                }
            }
            26 -> {
                val obj = target as ImageCollageSnippetVH
                val postId = obj.collageData?.postId
                // The click is ignored when the collage data or its postId is missing.
                if (postId != null) {
                    obj.listener?.onCollageImageLayoutClicked(postId, obj.collageData?.feedPostTrackingDataList)
                }
            }
            0 -> {
                val activity = target as GenericFormActivity
                // The picker's result comes back to the activity's onActivityResult under the
                // request code passed here; the in-form media picker is then hidden.
                activity.startActivityForResult(
                    Intent(
                        activity,
                        SelectMediaActivity::class.java,
                    ).apply { putExtra("source", SelectMediaSource.EDIT_PROFILE) }, 850,
                )
                activity.showMediaPicker(false)
            }

            24 -> {
                val obj = target as CrystalHeaderView
                val headerData = obj.headerData
                if (headerData != null) {
                    // The interaction receives the inverse of the current collapsed flag, so
                    // collapsed true requests false; this code does not change the flag itself.
                    obj.interaction?.onHeaderCollapseChanged(!headerData.collapsed)
                }
            }

            // Any zero-argument function can be the target; its result is discarded.
            18 -> (target as Function0<*>).invoke()
            21 -> (target as ChatFormBottomSheetFragment).closeForm()
            2 -> {
                val obj = target as OTPVerificationFragment
                // This click only records the button tap in the OTP metrics.
                obj.metrics.trackButtonClick(
                    OTPLoginMetrics.PageType.PAGE_TYPE_OTP_PAGE,
                    OTPLoginMetrics.ButtonFormat.BUTTON_FORMAT_TEXT,
                )
            }

            12 -> {
                val obj = target as ItemImageInstructionVH
                val data = obj.data
                // The disabled path is taken only when data exists and isEnabled equals false;
                // null data goes to onItemClicked with the current click action data.
                val isHidable = data != null && data.isEnabled == false
                val listener = obj.interaction
                if (isHidable) {
                    listener?.onDisabledClicked()
                } else {
                    listener?.onItemClicked(
                        obj.uiState?.getClickActionData(),
                        obj.data,
                    )
                }
            }
            // The button click is posted to the crop view model's UI action stream rather than
            // handled here.
            3 -> (target as CropImageFragment).viewModel?.uiAction?.postValue(CropImageUiAction.ButtonClicked)
            4 -> {
                val obj = target as NotificationPermissionsFragment
                // Loading is shown and the asked flag reset before either path, and the tap is
                // tracked as coming from the full-screen permission page.
                obj.updateLoading(true)
                obj.setAskedPermission(false)
                val tracker = obj.getTracker()
                tracker?.trackPermissionClick(
                    true,
                    NotificationTracking.NotificationEventSourceType.NOTIFICATION_PERMISSION_FULL_SCREEN,
                )
                // From API 33 the notification permission must be requested at runtime; below that
                // no request exists, so app settings are opened and the flow is finished even if
                // opening them fails.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    try {
                        // When a rationale should be shown, the user is sent to app settings and
                        // the flow is finished; otherwise a permission event is sent and the
                        // system request is launched.
                        if (obj.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                            // With no context, settings are not opened but the flow is still
                            // finished.
                            obj.getContext()?.let { obj.startActivity(getAppSettingsIntent(it)!!) }
                            obj.finishPermissionFlow()
                        } else {
                            val permissionTracker = obj.getTracker()
                            if (permissionTracker != null) {
                                val builder = NotificationPermissionTracking.newBuilder()
                                builder.source = permissionTracker.source
                                Jumbo.sendEvent(builder.build())
                            }
                            obj.getPermissionRequester().launch("android.permission.POST_NOTIFICATIONS")
                        }
                    } catch (e: Throwable) {
                        // Any error on this path is logged; if it occurs before
                        // finishPermissionFlow, that call is skipped.
                        AtomicInit.logException(e)
                    }
                } else {
                    try {
                        if (obj.getContext() != null) {
                            // A null context skips opening settings; finishPermissionFlow below
                            // runs regardless.
                            val intent = getAppSettingsIntent(obj.getContext()!!)!!
                            obj.getContext()!!.startActivity(intent)
                        }
                    } catch (e: Throwable) {
                        AtomicInit.logException(e)
                    }
                    obj.finishPermissionFlow()
                }
            }

            15 -> (target as RepeatCustomisationFragment).onActionClicked()
            8 -> (target as PrintSettingView).interaction?.onCopyIncrementClicked()
            10 -> {
                val sheet = target as TipsCartBottomSheet
                // Only the first TipsSnippetDataType3 item is refreshed, with an update payload so
                // its renderer can apply a partial change; with none, -1 skips the notify.
                val index = sheet.getAdapter().items.indexOfFirst { it is TipsSnippetDataType3 }
                if (index != -1) {
                    sheet.getAdapter().notifyItemChanged(index, TipsSnippetViewRendererType3.UpdatePayload(true))
                }
                // The footer and keyboard are hidden whether or not a tips item was found.
                sheet.footerContainer?.visibility = View.GONE
                CommonsViewHelper.hideKeyboard(sheet.context, sheet.footerContainer)
            }
            17 -> {
                val sheet = target as FiltersBottomSheet
                // If the action button has a click action, it is handled through the communicator;
                // otherwise the click clears all applied filters. Both paths then track the bottom
                // button and dismiss the sheet.
                val clickAction = sheet.getViewModel().filterContainer?.actionButton?.clickAction
                if (clickAction != null) {
                    // The click action is handled only while the host activity is neither
                    // finishing nor destroyed.
                    val activity = sheet.activity?.takeIf { !it.isFinishing && !it.isDestroyed }
                    if (activity != null) {
                        CommonsKitHolder.communicator.handleClickAction(
                            clickAction,
                            activity = activity,
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER,
                        )
                    }
                } else {
                    val adapter = sheet.filtersAdapter
                    if (adapter != null) {
                        val items = adapter.items
                        // Applied filter keys are collected before any are cleared, so the
                        // clear-all event reports what was applied at click time.
                        val appliedFilters =
                            sheet.getViewModel().getAppliedFilterKeys(sheet.getViewModel().extractFilters(items))
                        sheet.interaction?.trackBottomSheetFilterClearAllEvent(
                            sheet.getViewModel().bottomSheetType,
                            appliedFilters,
                            sheet.getViewModel().source ?: "source_not_found",
                        )
                        val viewModel = sheet.getViewModel()
                        // Positions are adapter indices: a pill inside a horizontal row is
                        // reported as (row index, item index), a top-level pill as (index, -1).
                        // Example: the second pill in row 3 gives Pair(3, 1).
                        items?.forEachIndexed { index, data ->
                            val clearedFilterPosition = viewModel.clearedFilterPosition
                            // A row is treated as a pill row only when its first item is a
                            // PillData; every PillData in that row is then checked.
                            if (data is HorizontalRvData && data is HorizontalListItemsProvider &&
                                ListUtils2.getItemSafely(
                                    0,
                                    (data as HorizontalListItemsProvider).horizontalListItems,
                                ) is PillRenderer.PillData
                            ) {
                                (data as HorizontalRvData).horizontalListItems?.forEachIndexed { itemIndex, item ->
                                    if (item is PillRenderer.PillData) {
                                        val filterItem = item.data as? FilterObject.FilterItem
                                        if (filterItem != null && filterItem.isApplied) {
                                            val appliedItem = item.data as? FilterObject.FilterItem
                                            if (appliedItem != null && appliedItem.isApplied) {
                                                appliedItem.isApplied = false
                                                // Each cleared pill overwrites the value, so after
                                                // the loop it holds the last one cleared.
                                                clearedFilterPosition.value = Pair(index, itemIndex)
                                            }
                                        }
                                    }
                                }
                            } else if (data is PillRenderer.PillData) {
                                val filterItem = data.data as? FilterObject.FilterItem
                                if (filterItem != null && filterItem.isApplied) {
                                    val appliedItem = data.data as? FilterObject.FilterItem
                                    if (appliedItem != null && appliedItem.isApplied) {
                                        appliedItem.isApplied = false
                                        clearedFilterPosition.value = Pair(index, -1)
                                    }
                                }
                            }
                        }
                        // The cleared callback fires after the loop even when no filter was
                        // applied.
                        sheet.interaction?.onBottomSheetFilterCleared(sheet.getViewModel().source ?: "source_not_found")
                    }
                }
                // The bottom button click is tracked only when an action button exists.
                sheet.getViewModel().filterContainer?.actionButton?.let { actionButton ->
                    sheet.interaction?.trackBottomButtonClicked(actionButton)
                }
                sheet.dismiss()
            }

            // The click is handled entirely by the activity's own static handler.
            16 -> FullScreenVideoPlayer1Activity.onViewClicked(target as FullScreenVideoPlayer1Activity)
            1 -> {
                val obj = target as MediaShowCaseFragment
                val clickAction =
                    obj.everydayCookData?.bottomContainer?.clickAction ?: return
                ActionItemResolver.resolve(
                    clickAction,
                    context = obj.requireContext(),
                    flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER,
                )
            }

            22 -> {
                val obj = target as ChatDocBubbleSnippet
                val mDocBubbleData = obj.getMDocBubbleData()
                // Clicks while a download is in progress, or with no data, key or listener, are
                // ignored.
                if (mDocBubbleData == null || mDocBubbleData.isDownloading()) return
                val key = obj.getMDocBubbleData()?.getKey() ?: return
                val listener = obj.getListener() ?: return
                // Not yet downloaded: a network path starts a download, any other path only saves
                // the display name; once downloaded, the file is opened.
                if (listener.getDownloadedPath(key) == null) {
                    if (URLUtil.isNetworkUrl(
                            obj.getMDocBubbleData()?.getPath(),
                        )
                    ) {
                        val mDocBubbleData1 = obj.getMDocBubbleData()
                        // The data and the snippet are both marked downloading before the download
                        // starts, so further taps stop at the check above.
                        mDocBubbleData1?.setDownloading(true)
                        obj.setDownloading(true)
                        val mDocBubbleData2 = obj.getMDocBubbleData()
                        if (mDocBubbleData2 != null) {
                            listener.startDownload(
                                mDocBubbleData2.getInternalMessageId(),
                                mDocBubbleData2.getPath(),
                                mDocBubbleData2.getKey(),
                            )
                        }
                    } else {
                        val filenameToDisplay =
                            obj.getMDocBubbleData()?.getDisplayFileName()?.text
                        if (filenameToDisplay != null) {
                            listener.saveFileName(key, filenameToDisplay)
                        }
                    }
                } else {
                    listener.openDownloaded(key)
                }
            }

            20 -> {
                val obj = target as GenericOfferWallFragment
                // The click is ignored while a promo is being applied or when the input is empty.
                if (obj.promoHelper.isApplying || TextUtils.isEmpty(obj.binding.promoInputField.text)) return
                CommonsViewHelper.hideKeyboard(obj.activity)
                obj.startLoading()
                val helper = obj.promoHelper
                val text = obj.binding.promoInputField.text ?: ""
                val context = obj.requireContext()
                val clickAction = obj.viewModel.applyButtonData.value?.second?.clickAction
                // autoApply is true when the fragment leaves it null.
                val autoApply = obj.autoApply ?: true
                // The code is stored before applying; without a click action only this update
                // happens after loading has started.
                helper.updatePromoCode(text, true)
                if (clickAction != null) {
                    helper.applyPromoCode(context, clickAction, text, autoApply, true)
                }
            }

            28 -> {
                val obj = target as ZButtonWithHLoader
                // The same button data is tracked and then passed to the listener.
                AtomicInit.providerHolder?.trackingProvider?.trackClick(obj.buttonData)
                obj.listener?.onButtonClicked(obj.buttonData)
            }

            9 -> {
                val obj = target as ProductCardSnippet
                // The snippet runs its notify-me action before the interaction is told about the
                // product.
                obj.notifyMeAction()
                obj.interaction?.onTypeBaseProductCardNotifyMeClicked(obj.productData)
            }

            14 -> {
                val holder = target as SavingsViewHolder
                // The tap is tracked with the bottom button data, and that same data, possibly
                // null, is passed to the interaction.
                UiKitUtils.trackEvent(holder.savingsData?.bottomButtonData, "tap", null, null, null)
                holder.interaction?.onBottomButtonClicked(holder.savingsData?.bottomButtonData)
            }
            else -> {
                // Any action code not listed above lands here, so the target must be a
                // DatePickerType1Snippet.
                val obj = target as DatePickerType1Snippet
                val dateInfoData = obj.mDatePickerData?.dateInfoData
                if (dateInfoData != null) {
                    // Only the item at index 1 of the date info list is tracked; a null item or
                    // date button skips tracking.
                    val dateInfoItem = ListUtils2.getItemSafely(1, dateInfoData)
                    dateInfoItem?.dateButton?.let { buttonData ->
                        AtomicInit.providerHolder?.trackingProvider?.trackClick(buttonData)
                    }
                }
            }
        }
    }
}
