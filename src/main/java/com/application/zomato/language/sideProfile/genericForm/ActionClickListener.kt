/*
 * Routes one View.OnClickListener implementation to many unrelated screens, view holders and
 * views. Each instance pairs a target object with an integer actionType fixed at construction, and
 * onClick casts the target to the type that code expects, then runs that owner's click behavior.
 * The caller must pass a target whose class matches the code, because a mismatch fails the
 * unchecked cast with ClassCastException only when the click happens. Codes 0 to 28 are matched
 * explicitly and every other value, negatives included, goes to the FeedbackPOSectionView branch.
 * No state is shared between branches, and each one reads or changes only its own target.
 */
package com.application.zomato.language.sideProfile.genericForm

import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.application.zomato.phoneverification.view.OTPVerificationFragment
import com.application.zomato.photocake.cropper.ui.CropImageFragment
import com.application.zomato.photocake.cropper.ui.CropImageUiAction
import com.application.zomato.photocake.cropper.ui.CropImageUiState
import com.application.zomato.photocake.cropper.utils.CropImageTracker
import com.application.zomato.user.profile.views.ProfileFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.views.OOSTabState
import com.library.zomato.jumbo2.tables.AppDebugEventsTracking
import com.library.zomato.jumbo2.tables.OTPLoginMetrics
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.menucart.rv.viewholders.ItemCookingInstructionVH
import com.library.zomato.ordering.menucart.rv.viewholders.SavingsViewHolder
import com.library.zomato.ordering.offerwall.view.PromoFragmentV2
import com.library.zomato.ordering.uikit.UiKitUtils
import com.library.zomato.ordering.utils.PageCloseListener
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.zomato.android.zcommons.filters.bottomsheet.FiltersBottomSheet
import com.zomato.android.zcommons.view.nitro.nitroTooltip.TooltipHolder
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.android.zmediakit.photos.photos.view.CameraMode
import com.zomato.chatsdk.activities.CallbackActivity
import com.zomato.chatsdk.activities.ZCustomDialogListener
import com.zomato.chatsdk.activities.fragments.ParticipantInfoFragment
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData
import com.zomato.chatsdk.chatuikit.rv.viewholders.AudioItemVH
import com.zomato.commons.helpers.CommonsViewHelper
import com.zomato.dining.smartView.SmartViewArHelper
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.newuser.ui.activities.NewUserLocationActivity
import com.zomato.library.locations.search.recyclerview.LocationSearchAdapter
import com.zomato.library.mediakit.photos.photo.PhotosActivity
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.reviewsFeed.feed.snippets.viewholder.HorizontalTagsSnippetViewHolder
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackPOSectionView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.snippets.dialog.DialogSnippet
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update

// Shared click listener; actionType selects which screen or view handles the click.
class ActionClickListener(
    @JvmField val target: Any,
    @JvmField val actionType: Int
) : View.OnClickListener {

    /**
     * The clicked view v is never read, so all context comes from target and one instance can
     * serve several views of the same owner.
     */
    override fun onClick(v: View?) {
        when (actionType) {
            // Shows a confirmation dialog whose answers go to a ProfilePicDialogListener holding
            // the activity, then hides the loader right after show returns, before the user has
            // answered.
            0 -> {
                (target as GenericFormActivity).apply {
                    // Captured because inside the Builder's apply block this refers to the
                    // Builder, not the activity.
                    val activity = this
                    DialogSnippet.Builder(activity)
                        .apply {
                            title = AtomicInit.getString(R.string.remove_picture)
                            setMessage(R.string.logout_confirm)
                            setPositiveButtonText(R.string.remove)
                            setNegativeButtonText(R.string.cancel)
                            listener = ProfilePicDialogListener(activity)
                        }.show()
                    toggleLoader(false)
                }
            }
            // Turns immersive mode off before asking the host activity to go back; if the fragment
            // has no activity, the back press is skipped.
            1 -> {
                (target as MediaShowCaseFragment).apply {
                    setImmersiveMode(false)
                    val activity = activity
                    activity?.onBackPressed()
                }
            }
            // Only records a button-click metric for the OTP page, with no navigation.
            2 -> {
                (target as OTPVerificationFragment).apply {
                    getViewModel()
                        .trackButtonClick(OTPLoginMetrics.PageType.PAGE_TYPE_OTP_PAGE,
                            OTPLoginMetrics.ButtonFormat.BUTTON_FORMAT_BUTTON)
                }
            }
            3 -> {
                (target as CropImageFragment).apply {
                    // The let is not a safe call, so when getUiState() returns null it still runs
                    // with a null mode, the when reaches else, and nothing happens.
                    getUiState()
                        ?.mode.let {
                            when(it) {
                                CropImageUiState.Mode.CROPPER -> {
                                    // In retry state the showRetry flag is cleared through update
                                    // before startPreview restarts, for example true becomes a
                                    // copy with false, and then the preview runs again.
                                    if (getUiState()?.showRetry == true) {
                                        viewModel?.let { viewModel ->
                                            viewModel.uiStateFlow.update { state -> state.copy(showRetry = false) }
                                            viewModel.startPreview()
                                        }
                                        // The retry event is tracked even when viewModel is null
                                        // and nothing was restarted.
                                        CropImageTracker.trackEvent(AppDebugEventsTracking.EventName.CROP_IMAGE_RETRY_TAP)
                                    } else {
                                        // In the normal cropper state the preview starts and the
                                        // selected variant id is passed to the tracker's listener,
                                        // if one is set.
                                        viewModel?.startPreview()
                                        val selectedVariantId = cropData.selectedVariantId
                                        CropImageTracker.trackEvent(AppDebugEventsTracking.EventName.CROP_IMAGE_PREVIEW_TAP)
                                        CropImageTracker.listener?.onPreviewTapped(selectedVariantId)
                                    }
                                }
                                // All three preview modes share the save path, but the inner when
                                // reads mode again from uiStateFlow.value instead of getUiState().
                                CropImageUiState.Mode.EXISTING_PREVIEW,
                                CropImageUiState.Mode.USER_SELECTED_IMAGE_PREVIEW,
                                CropImageUiState.Mode.PREVIEW -> {
                                    viewModel?.let { viewModel ->
                                        val state = viewModel.uiStateFlow.value
                                        when (state.mode) {
                                            // PREVIEW posts SaveFinalTemplate with the state's
                                            // finalTemplateDetails, while EXISTING_PREVIEW and
                                            // USER_SELECTED_IMAGE_PREVIEW both post
                                            // SaveSelectedImage.
                                            CropImageUiState.Mode.PREVIEW ->
                                                viewModel.uiAction.postValue(
                                                    CropImageUiAction.SaveFinalTemplate(state.finalTemplateDetails)
                                                )
                                            CropImageUiState.Mode.EXISTING_PREVIEW ->
                                                viewModel.uiAction.postValue(CropImageUiAction.SaveSelectedImage)
                                            CropImageUiState.Mode.USER_SELECTED_IMAGE_PREVIEW ->
                                                viewModel.uiAction.postValue(CropImageUiAction.SaveSelectedImage)
                                            else -> Unit
                                        }
                                    }
                                    // The save tap is tracked and reported even when viewModel is
                                    // null or the re-read mode matched no save action.
                                    val selectedVariantId = cropData.selectedVariantId
                                    CropImageTracker.trackEvent(AppDebugEventsTracking.EventName.CROP_IMAGE_SAVE_IMAGE_TAP)
                                    CropImageTracker.listener?.onSaveImageTapped(selectedVariantId)
                                }
                                else -> Unit
                            }
                        }
                }
            }
            4 -> {
                (target as ProfileFragment).apply {
                    onProfileActionClicked()
                }
            }

            5 -> {
                (target as ButtonData).apply {
                    // Tracks the click unless the button opts out; every step of the provider
                    // chain is null-safe, so a missing provider means no event.
                    if (!disableClickTracking()) {
                        androidx.compose.foundation.text.selection.c_2
                            .g
                            ?.getTrackingProvider()
                            ?.trackClickEvent(this)
                    }
                }
            }

            // Marks this tab selected; other tabs are not changed here.
            6 -> {
                (target as com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.views.OosTabView).setState(OOSTabState.SELECTED)
            }

            7 -> {
                (target as com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard.ProductCardView).apply {
                    // Forwards the card's data to its interaction, and nothing happens when no
                    // interaction is set.
                    interaction?.onTypeBaseProductCardVariantClicked(cardData)
                }
            }

            8 -> {
                (target as com.library.zomato.ordering.dine.commons.snippets.invoiceDetailsView.InvoiceDetailsView).apply {
                    // The click action is read through nullable data, so the interaction can
                    // receive null when the data or right button is absent.
                    interaction?.onClickAction(data?.rightButton?.clickAction)
                }
            }

            // Looks up a PageCloseListener and reports the close with a fixed reason string;
            // without a listener nothing happens.
            9 -> {
                (target as DinePaymentStatusFragment).apply {
                    get(PageCloseListener::class.java)?.onPageClosed("Cross button is tapped")
                }
            }

            // Always requests the expanded state instead of flipping the current one.
            10 -> {
                (target as com.library.zomato.ordering.fab.FabView).apply {
                    toggleExpanded(true)
                }
            }

            11 -> {
                // The holder is passed to a static handler rather than handled on the instance.
                ItemCookingInstructionVH.onInstructionClicked(target as ItemCookingInstructionVH)
            }

            12 -> {
                (target as SavingsViewHolder).apply {
                    // The "tap" is tracked before the provider is called, so tracking still
                    // happens when providerSavingsActionButton is null.
                    UiKitUtils.trackButton(
                        actionItemDataNew?.rightButtonData,
                        "tap",
                        null,
                        null,
                        null
                    )
                    providerSavingsActionButton?.onRightButtonClicked(
                        actionItemDataNew?.rightButtonData,
                        actionItemDataNew?.loaderSourceId
                    )
                }
            }

            13 -> {
                (target as PromoFragmentV2).apply {
                    // Applies only when the view model allows it and the field has text;
                    // TextUtils.isEmpty treats a null text as empty, so a missing field is skipped
                    // as well.
                    if (getPromoViewModel().isPromoApplyAllowed && !TextUtils.isEmpty(promoEditText?.text)) {
                        // The keyboard is hidden before the code is submitted, and the elvis
                        // fallback covers the field turning null between check and read.
                        CommonsViewHelper.hideKeyboard(activity)
                        getPromoViewModel().onPromoCodeEntered(promoEditText?.text ?: "")
                    }
                }
            }

            14 -> {
                (target as FullScreenVideoPlayer1Activity).apply {
                    // Each link of the view model chain may be null, in which case the tap is
                    // ignored.
                    pageViewModel?.videoViewModel?.onControlsClicked()
                }
            }

            15 -> {
                (target as FiltersBottomSheet).apply {
                    dismiss()
                }
            }

            16 -> {
                (target as CameraActivity).apply {
                    // Switches the camera to VIDEO mode and never back to another mode.
                    viewModel?.setCameraMode(CameraMode.VIDEO)
                }
            }

            17 -> {
                (target as CallbackActivity).apply {
                    // The event is tracked before the dialog is built, so it is recorded even when
                    // alertData is null.
                    ChatTracker.trackEvent("CALLBACK_RESTART_CTA_CLICKED")
                    val dialogFragment = ChatSDKDialogFragment.Builder(this)
                    val data = alertData
                    // The third field is always null, and isBlocking defaults to false when there
                    // is no alert data.
                    dialogFragment.dialogData = ChatSDKDialogViewData(
                        data?.image,
                        data?.title,
                        null,
                        data?.positiveAction,
                        data?.neutralAction,
                        data?.isBlocking ?: false
                    )
                    // The activity is wrapped as the dialog's listener, so dialog button results
                    // return to it.
                    dialogFragment.listener = ZCustomDialogListener(this)
                    ChatSDKDialogFragment.Builder.show(dialogFragment)
                }
            }

            // Goes back only when the host is an AppCompatActivity; any other host ignores the
            // tap.
            18 -> {
                (target as ParticipantInfoFragment).apply {
                    (activity as? AppCompatActivity)?.onBackPressed()
                }
            }

            19 -> {
                (target as AudioItemVH).apply {
                    // Playback toggles only when an item is bound, so a recycled holder with no
                    // data does nothing.
                    currentData?.let {
                        audioPlayerViewModel?.togglePlayback()
                    }
                }
            }

            20 -> {
                (target as SmartViewArHelper).apply {
                    // The first id must match exactly, while low-light ids match by prefix, so any
                    // id starting with error_low_light counts.
                    if (bId == "error_anchor_out_of_view") {
                        // Runs only when a world node exists; it detaches and clears members of
                        // that node and then refreshes currentFrameTimeNanos from the scene's
                        // current frame.
                        mWorldNode?.let { worldHitTestNode ->
                            worldHitTestNode.k0?.detach()
                            worldHitTestNode.f0(null)
                            worldHitTestNode.R0 = null
                            currentFrameTimeNanos = sceneView.currentFrame?.b?.a
                        }
                    } else if (bId?.startsWith("error_low_light") == true) {
                        // Only notifies the interactions; the AR scene itself is not changed in
                        // this case.
                        mInteractions?.onLowLightDetected()
                    }
                }
            }

            21 -> {
                (target as com.zomato.library.locations.address.snippets.locationsnippetinputtype2.LocationSnippetInputType2View).apply {
                    // Handles the right button's click action, which may be null when item or
                    // button data is missing.
                    handleClickAction(item?.rightButtonData?.clickAction)
                }
            }

            22 -> {
                (target as LocationMapFragment).apply {
                    // The host is held behind a reference, and when get() returns null the
                    // locate-me request is dropped.
                    hostReference?.get()?.let {
                        it.searchPresenter?.onLocateMeClicked()
                    }
                }
            }

            23 -> {
                (target as NewUserLocationActivity).apply {
                    // Closes the activity directly with no confirmation.
                    finish()
                }
            }

            24 -> {
                (target as LocationSearchAdapter).apply {
                    // Only notifies the callback, and nothing happens when none is set.
                    callback?.onActionClicked()
                }
            }

            25 -> {
                (target as PhotosActivity).apply {
                    // The isFinishing guard stops extra taps from repeating the back press while
                    // the activity is closing.
                    if (!isFinishing) {
                        onBackPressed()
                    }
                }
            }

            26 -> {
                (target as WriteReviewFragment).apply {
                    // Posting delays the camera start until the current click dispatch has
                    // finished; with no handler the camera never starts.
                    handler?.post {
                        startCameraActivity()
                    }
                }
            }

            27 -> {
                (target as HorizontalTagsSnippetViewHolder).apply {
                    // Passes the bound data together with its feedPostTrackingDataList, and does
                    // nothing when no data is bound.
                    data?.let {
                        clickInterface?.onHorizontalTagsSnippetLayoutClicked(it, it.feedPostTrackingDataList)
                    }
                }
            }

            // The target is an ObjectRef, so the tooltip can be stored after the listener is
            // built; a null element makes the cast yield null and nothing is dismissed.
            28 -> {
                (target as Ref.ObjectRef<*>).apply {
                    (element as TooltipHolder?)?.dismiss()
                }
            }

            else -> {
                (target as FeedbackPOSectionView).apply {
                    // Reports the section's bound data to the listener, and does nothing when data
                    // is null.
                    data?.let { cta ->
                        interactionListener?.onPOSectionClicked(cta)
                    }
                }
            }
        }
    }
}
