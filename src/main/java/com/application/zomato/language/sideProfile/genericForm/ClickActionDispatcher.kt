package com.application.zomato.language.sideProfile.genericForm

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.text.selection.c_2
import com.application.zomato.app.CommonLib
import com.application.zomato.photocake.cropper.ui.CropImageFragment
import com.application.zomato.photocake.cropper.ui.CropImageUiAction
import com.application.zomato.photocake.cropper.ui.CropImageUiState
import com.application.zomato.photocake.cropper.utils.CropImageTracker
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.user.profile.view.UserProfileHeaderView
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard.TypeBaseProductCardView
import com.google.android.exoplayer2.ui.k_2
import com.daldelia.quickdelivery.ui.screens.gifting.GiftingActivity
import com.library.zomato.jumbo2.tables.AppDebugEventsTracking
import com.library.zomato.ordering.dine.commons.snippets.gradientBanner.ZDineGradientBannerView
import com.library.zomato.ordering.fab.FabMenuView
import com.library.zomato.ordering.menucart.rv.viewholders.ItemCookingInstructionVH
import com.library.zomato.ordering.menucart.rv.viewholders.MenuRecommendedItemVH
import com.library.zomato.ordering.menucart.views.EDVReviewFragment
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.order.ordersummary.OrderSummaryHeaderClickHandler
import com.library.zomato.ordering.uikit.UiKitUtils
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.zomato.android.zcommons.genericForm.GenericFormResponse
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.permissions.PermissionChecks
import com.zomato.android.zcommons.zStories.ZStoriesActivity
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.android.zmediakit.photos.photos.view.CameraMode
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.chatsdk.activities.CallbackActivity
import com.zomato.chatsdk.activities.CallbackCancelDialogListener
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData
import com.zomato.chatsdk.chatuikit.rv.viewholders.AudioItemVH
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.utils.helpers.ChatActionHandler
import com.zomato.chatsdk.viewmodels.CallbackActivityVM
import com.zomato.commons.helpers.CommonsViewHelper
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.crystal.view.snippets.viewholder.CrystalSnippetViewHolder
import com.zomato.library.mediakit.reviews.writereview.WriteReviewActivity
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantActivity
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantItemInteractionImpl
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantNavigator
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantPresenter
import com.zomato.reviewsFeed.feed.snippets.viewholder.HorizontalButtonsSnippetVH
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldViewRenderer
import java.io.Serializable
import kotlin.jvm.functions.Function0

// One click listener shared by several screens; actionType selects which target handles the click.
class ClickActionDispatcher (
    val target: Any,
    val actionType: Int
) : View.OnClickListener {
    override fun onClick(it: View?) {
        when (actionType) {
            0 -> {
                val activity = target as GenericFormActivity
                val visibleActivity = if (!activity.isFinishing and !activity.isDestroyed) activity else null

                visibleActivity?.let {
                    CommonsViewHelper.hideKeyboard(visibleActivity)
                    val providerList = activity.getViewModel().getTrackingPayload()

                    UiKitUtils.trackEvent(providerList, "tap", null, null, null)

                    // position of the first form field that failed validation
                    val indexOfValidList = activity.adapter?.items?.indexOfFirst {
                        it is FormFieldDataType2 && it.isValid == false
                    } ?: -1

                    if (indexOfValidList != -1) {
                        activity.adapter?.notifyItemChanged(
                            indexOfValidList,
                            FormFieldViewRenderer.Payloads.ShowValidation(true)
                        )
                    } else {
                        val bottomButton = (activity.getViewModel().formResponse.value as GenericFormResponse?)
                            ?.response?.bottomButton?.buttonData
                        val clickAction = bottomButton?.clickAction
                        clickAction?.let {
                            activity.handleClickAction(it)
                        }
                    }
                }
            }
            1 -> {
                val crImgFragment = target as CropImageFragment
                val actionType = crImgFragment.getUiState()?.mode
                when (actionType) {
                    CropImageUiState.Mode.EDITING -> {
                        crImgFragment.viewModel?.uiAction?.postValue(CropImageUiAction.CancelEdit)

                        val variantId = crImgFragment.cropData.selectedVariantId
                        CropImageTracker.trackEvent(AppDebugEventsTracking.EventName.CROP_IMAGE_EDIT_CANCEL_TAP)
                        CropImageTracker.listener?.onEditCancelTapped(variantId)
                    }
                    CropImageUiState.Mode.PREVIEW,
                    CropImageUiState.Mode.CROPPED,
                    CropImageUiState.Mode.UPLOADED -> {
                        crImgFragment.viewModel?.uiAction?.postValue(CropImageUiAction.ChangePhoto)
                        val variantId = crImgFragment.cropData.selectedVariantId
                        CropImageTracker.trackEvent(AppDebugEventsTracking.EventName.CROP_IMAGE_CHANGE_PHOTO_BUTTON_TAP)
                        CropImageTracker.listener?.onChangePhotoTapped(variantId)
                    }
                    else -> Unit
                }
            }
            2 -> {
                val qrCodeActivity = target as QrCaptureActivity
                PermissionChecks.requestCameraPermission(qrCodeActivity)
            }
            3 -> {
                val userProfileHeaderView = target as UserProfileHeaderView
                val editButtonVM = userProfileHeaderView.currentData
                editButtonVM?.callback?.onEditProfileClicked()
            }
            4 -> {
                val profilerFrag = target as ProfileFragment
                profilerFrag.onHeaderButtonClicked()
            }
            5 -> {
                val expiredButtonVM = (target as ZomatoPayV3CartFragment)
                expiredButtonVM.onCartButtonClicked()
            }
            6 -> {
                val comboButtonVM = target as TypeBaseProductCardView
                comboButtonVM.interaction?.onTypeBaseProductCardItemClicked(comboButtonVM.currentData)
            }
            7 -> {
                val channels = target as k_2.i_2
                val controlView = channels.`this$0$`
                val player = controlView.S0
                if (player != null && player.isCommandAvailable(29)) {
                    val trackSelectionParameters = controlView.S0.trackSelectionParameters
                    controlView.S0.trackSelectionParameters = trackSelectionParameters.a().b(3).e().a()
                    controlView.k.dismiss()
                }
            }
            8 -> {
                val topButtonToob = target as GiftingActivity
                topButtonToob.finish()
            }
            9 -> {
                val bottomBannner = target as ZDineGradientBannerView
                val listener = bottomBannner.interaction
                listener?.onButtonClicked(bottomBannner.currentData?.buttonData?.clickAction)
            }
            10 -> {
                val fabDeliveryRange = target as FabMenuView
                fabDeliveryRange.dismissMenu(true)
            }
            11 -> {
                val itemCookingInstructionVH = target as ItemCookingInstructionVH
                ItemCookingInstructionVH.onInstructionClicked(itemCookingInstructionVH)
            }
            12 -> {
                val addItemCombo = target as MenuRecommendedItemVH
                val data = addItemCombo.recommendedItemData
                data?.let { addItemCombo.interaction.onMenuItemImageClicked(data, it.positionInRecommendationList, false) }
            }
            13 -> {
                val clearCombo = target as EDVReviewFragment
                clearCombo.viewModel?.clearCombo()
            }
            14 -> {

                val summaryNode = target as OrderSummaryHeaderClickHandler
                val holder: OrderSummaryActivity.OrderSummaryActivityHolder =
                    summaryNode.clickListener as OrderSummaryActivity.OrderSummaryActivityHolder
                val activity = holder.outer

                val orderSummaryHeaderSectionHelper = activity.headerSectionHelper

                val outletActivity = orderSummaryHeaderSectionHelper.navigatorRef.get()
                if (outletActivity != null) {
                    val tab = orderSummaryHeaderSectionHelper.tab
                    val restaurant = tab?.restaurant

                    if (tab != null && restaurant != null && restaurant.id > 0) {
                        val extras = Bundle()
                        extras.putInt("res_id", restaurant.id)
                        extras.putString("preferred_mode", "delivery")
                        extras.putInt("REQUEST_CODE", 1901)

                        if ("takeaway".equals(tab.deliveryMode, ignoreCase = true)) {
                            extras.putBoolean("is_pickup", true)
                        }

                        val resId = restaurant.id
                        val queryParams = tab.queryParams
                        outletActivity.openRestaurant(queryParams, resId, extras)
                    }
                }

                OrderSummaryActivity.trackHeaderClick(
                    activity.trackingSource,
                    activity.trackingMetadata,
                    "restaurant_name"
                )
            }
            15 -> {
                val fullscreen = target as FullScreenVideoPlayer1Activity
                fullscreen.handleFullScreenToggle()
            }
            16 -> {
                val playerCrossButton = target as TvShowDetailActivity
                playerCrossButton.finish()
            }
            17 -> {
                val genericSnippet = target as GenericSnippetDialogFragment
                val shouldTrack =
                    genericSnippet.dialogData?.footer?.let { footer ->
                        footer.bottomButton2?.let {
                            !it.disableClickTracking()
                        }
                    } ?: false
                if (shouldTrack) {
                    c_2.g?.getTrackingProvider()?.let {
                        it.trackClick(
                            genericSnippet.dialogData?.footer?.bottomButton2
                        )
                    }
                }

                if (genericSnippet.dialogData?.footer?.bottomButton2?.clickAction?.actionType == "dismiss") {
                    genericSnippet.dismiss()
                } else {
                    genericSnippet.interaction?.handleClickAction(
                        genericSnippet.dialogData?.footer?.bottomButton2?.clickAction
                    )
                }
            }
            18 -> {
                val actionSheetSingle = target as Function0<Unit>
                actionSheetSingle.invoke()
            }
            19 -> {
                val retry = target as ZStoriesActivity
                retry.errorContainer?.visibility = View.GONE
                retry.loaderContainer?.visibility = View.VISIBLE

                retry.resetProgress()
                val storyWrapper = retry.piggybackWrapper
                storyWrapper?.let {
                    val currentIndex = it.currentIndex
                    if (retry.state == ZStoriesActivity.State.INITIAL) {
                        retry.loadInitialData()
                    } else {
                        retry.loadStories(retry.retryData)
                    }
                }
            }
            20 -> {
                val camera = target as CameraActivity
                camera.viewModel?.setCameraMode(CameraMode.PHOTO)
            }
            21 -> {
                val callbackActivity = target as CallbackActivity
                val type = callbackActivity.footerButton?.buttonAction?.type

                ChatTracker.trackEvent("CALLBACK_FOOTER_BUTTON_CLICKED", mapOf("type" to type.orEmpty()))
                when (callbackActivity.footerButton?.buttonAction?.type) {
                    null -> Unit
                    "retry_callback" -> {
                        callbackActivity.viewModel?.restartCallback(CallbackActivityVM.RestartCallbackType.RETRY)
                    }
                    "cancel_callback" -> {
                        val dialogFragment = ChatSDKDialogFragment.Builder(callbackActivity)
                        dialogFragment.dialogData = ChatSDKDialogViewData(
                            callbackActivity.cancelAlertData?.image,
                            callbackActivity.cancelAlertData?.title,
                            null,
                            callbackActivity.cancelAlertData?.positiveAction,
                            callbackActivity.cancelAlertData?.neutralAction,
                            callbackActivity.cancelAlertData?.isBlocking
                                ?: false,
                        )
                        dialogFragment.listener = CallbackCancelDialogListener(callbackActivity)
                        ChatSDKDialogFragment.Builder.show(dialogFragment)
                    }
                    else -> {
                        val visibleActivity =
                            if (!callbackActivity.isFinishing and !callbackActivity.isDestroyed) callbackActivity else null
                        visibleActivity?.let { activity ->
                            ChatActionHandler.handleAction(
                                activity,
                                callbackActivity.footerButton?.buttonAction,
                                activity
                            )
                        }
                    }
                }
            }
            22 -> {
                val audio = target as AudioItemVH
                audio.audioPlayerViewModel?.pause()
                audio.currentData?.let { audio.interaction?.onAudioItemClicked(it) }
            }
            23 -> {
                val content = target as ChatSDKNoContentView
                content.interaction?.onRetryClicked()
            }
            24 -> {
                val progress= target as CrystalTopFragmentV2
                val crystalProgressViewModel=progress.viewModel
                if(crystalProgressViewModel!=null) {
                    val latitude = crystalProgressViewModel.crystalMapLiveData?.value?.customerDetails?.latitude?.toString() ?: ""
                    val longitude = progress.viewModel?.crystalMapLiveData?.value?.customerDetails?.longitude?.toString() ?: ""
                    crystalProgressViewModel.onCustomerLocationClicked(latitude, longitude)
                }
            }
            25 -> {
                val headerChipViewHolder=target as CrystalSnippetViewHolder
                headerChipViewHolder.interaction.onSnippetClicked(headerChipViewHolder.currentData)
            }
            26 -> {
                val reviewActionTakeSNippet=target as WriteReviewFragment
                reviewActionTakeSNippet.viewModel?.listener?.onBackClicked(false)
            }
            27 -> {
                val restaurantSelectionInteraction = target as ChooseRestaurantItemInteractionImpl
                val itemViewModel = restaurantSelectionInteraction.viewModel
                val listener = itemViewModel.listener
                if (listener != null) {
                    val restaurant = itemViewModel.item.restaurant
                    val presenter = (listener as ChooseRestaurantPresenter.AdapterListener).outer
                    val extras = presenter.extras
                    if (extras != null && presenter.view != null) {
                        val selectionTarget = extras.get("target") as ChooseRestaurantActivity.Target?
                        if (selectionTarget == ChooseRestaurantActivity.Target.TARGET_PHOTOS) {
                            val navigator = presenter.view as ChooseRestaurantNavigator
                            CommonsViewHelper.hideKeyboard(navigator.activity)
                            val context = navigator.activity
                            val intent = Intent(context, SelectMediaActivity::class.java)
                            intent.putExtra("res_id", restaurant.id)
                            intent.putExtra("res_name", restaurant.name)
                            intent.putExtra("source", SelectMediaSource.PHOTO_UPLOAD)
                            context.startActivity(intent)
                        } else if (selectionTarget == ChooseRestaurantActivity.Target.TARGET_REVIEW) {
                            val navigator = presenter.view as ChooseRestaurantNavigator
                            CommonsViewHelper.hideKeyboard(navigator.activity)
                            val isLoggedIn = CommonLib.isUserLoggedIn()
                            val hostActivity = navigator.activity
                            if (isLoggedIn) {
                                val userRating = restaurant.rating_user.toFloat().toDouble()
                                val intent = Intent(hostActivity, WriteReviewActivity::class.java)
                                intent.putExtra("res_id", restaurant.id)
                                intent.putExtra("user_review", null as Serializable?)
                                intent.putExtra("user_rating", userRating)
                                intent.putExtra("user_review_id", restaurant.myReviewId)
                                intent.putExtra("trigger_page", "restaurant_list_page")
                                hostActivity.startActivity(intent)
                            } else {
                                CommonLib.openLoginPage(false, hostActivity, "ReviewPage", null)
                            }
                        } else if (selectionTarget == ChooseRestaurantActivity.Target.TARGET_PHOTOS_RESULT) {
                            val navigator = presenter.view as ChooseRestaurantNavigator
                            CommonsViewHelper.hideKeyboard(navigator.activity)
                            val intent = Intent()
                            intent.putExtra("res_id", restaurant.id)
                            intent.putExtra("res_name", restaurant.name)
                            val hostActivity = navigator.activity
                            hostActivity.setResult(Activity.RESULT_OK, intent)
                            hostActivity.finish()
                        }
                    }
                }
            }
            else -> {
                val postCardButtons=target as HorizontalButtonsSnippetVH
                val buttonsData = postCardButtons.viewModel?.data
                if (buttonsData != null) {
                    postCardButtons.interaction?.onHorizontalButtonLayoutClicked(buttonsData, buttonsData.feedPostTrackingDataList)
                }
            }
        }
    }
}
