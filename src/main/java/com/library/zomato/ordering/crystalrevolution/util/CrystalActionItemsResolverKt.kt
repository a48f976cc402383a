/*
 * Routes a tapped action item to the matching screen, sheet, dialog, network request or event,
 * based on the runtime type of its action data. resolveCrystalActionItem is the entry point. Many
 * of its branches first ask delegateToActionItemResolver whether a shared resolver should take the
 * item, and fall back to local handling only when it declines. The remaining top-level functions
 * carry out individual actions: calls, deeplinks, sharing, API requests, masked calls and sheet
 * dismissal. Some of them are also called directly from elsewhere, and a few call back into the
 * resolver for follow-up actions.
 */
package com.library.zomato.ordering.crystalrevolution.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.provider.Settings
import android.text.TextUtils
import android.util.TypedValue

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.text.n
import androidx.compose.foundation.text.selection.c_2
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.reflect.TypeToken
import com.library.zomato.commonskit.CommonsKitUtils
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.crystal.tips.TipsCartActivity
import com.library.zomato.ordering.crystalrevolution.data.interactions.MaskCallAction
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.tableBottomSheet.TabularBottomSheetData
import com.library.zomato.ordering.home.data.DishSearchCartDataModel
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.menucart.views.CustomizationContainerFragment
import com.library.zomato.ordering.menucart.views.preview.GenericPreviewDialogFragment
import com.library.zomato.ordering.menucart.views.preview.GenericPreviewDialogFragmentData
import com.library.zomato.ordering.nitro.cart.instruction.OpenSpecialInstructionData
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet
import com.library.zomato.ordering.utils.RefreshActionUtils
import com.library.zomato.ordering.utils.ZUtil
import com.library.zomato.ordering.views.InputTextBottomSheet
import com.library.zomato.ordering.views.TabularBottomSheet
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2
import com.library.zomato.ordering.views.reviews.bottomsheet.ReviewResolutionBottomSheet
import com.library.zomato.ordering.views.reviews.bottomsheet.ReviewResolutionBottomSheetData
import com.library.zomato.ordering.views.reviews.bottomsheet.ReviewWinbackBottomSheet
import com.library.zomato.ordering.views.reviews.bottomsheet.ReviewWinbackBottomSheetData
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Data
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1PageData
import com.zomato.android.zcommons.baseClasses.DismissGuard
import com.zomato.android.zcommons.clickAction.ActionFlowType
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericlisting.view.GenericListingActivity
import com.zomato.android.zcommons.init.CommonsInitializer
import com.zomato.android.zcommons.referralScratchCard.ScratchCardNavigator
import com.zomato.android.zcommons.refreshAction.RefreshActionHandler
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.android.zcommons.utils.GoldLoginHost
import com.zomato.android.zcommons.utils.RatingAlertHelper
import com.zomato.android.zcommons.zStories.ZStoriesActivity
import com.zomato.android.zcommons.zStories.ZStoriesPiggybackWrapper
import com.zomato.android.zcommons.zStories.data.OpenStoryClickActionData
import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import com.zomato.android.zcommons.zcaller.PhoneCaller
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CrashLogger
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.data.CrystalActionApiData
import com.zomato.crystal.data.CrystalActionData
import com.zomato.crystal.data.CrystalActionEvent
import com.zomato.crystal.data.MaskedNumberApiResponse
import com.zomato.crystal.data.UpdateExplorerTimelineStatesActionData
import com.zomato.crystal.data.UpdateExplorerTimelineStatesEvent
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.repository.CrystalApiService
import com.zomato.crystal.view.RiderRatingBottomSheet
import com.zomato.library.mediakit.initialise.MediaKit
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantAddPhotoData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.MenuGallery
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingAlertAction
import com.zomato.ui.atomiclib.data.ShareActionData
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionItemListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ImagePreviewActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.snippets.dialog.DialogSnippet
import com.zomato.ui.atomiclib.utils.AlertUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.lib.data.action.AuthActionData
import com.zomato.ui.lib.data.action.CallAction
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.InputBottomSheetData
import com.zomato.ui.lib.data.action.OpenGenericListingPageAction
import com.zomato.ui.lib.data.action.OpenMenuGalleryActionData
import com.zomato.ui.lib.data.action.OpenSpecialInstructionsSheetData
import com.zomato.ui.lib.data.action.ResPhotoGalleryActionData
import com.zomato.ui.lib.data.action.ResultActionData
import com.zomato.ui.lib.data.action.VideoViewerData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardDetailData
import com.zomato.ui.lib.utils.UiLibUtils
import com.zomato.zdatakit.utils.Utils

import java.lang.ref.WeakReference
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

import okhttp3.FormBody

import payments.zomato.paymentkit.paymentmethods.model.data.NextPageDataSelectPaymentMethod

import retrofit2.Call
import retrofit2.Response

/**
 *
 * Common Resolver for Crystal Specific Action Items from any UI Modules once we receive a tap Event
 *
 * From Receiving a click -> Side Effects/Network Calls -> Resolving Intent Actions -> Result
 *
 */

/**
 *
 * Common Resolver for Crystal Specific Action Items
 *
 * @param actionItemData the tapped action item
 *
 */
fun resolveCrystalActionItem(
    actionItemData: ActionItemData?,
    activity: Activity? = null,
    actionCallback: ActionCallback? = null,
    actionListener: ActionItemListener? = null,
    onApiCallResult: ((ActionItemData, Any?, Any?) -> Unit)? = null,
    context: Context? = null,
    flowType: ActionFlowType? = FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
) {
    // Branches are tried in order by the runtime class of actionData, and the first match wins, so
    // a subtype must appear before any supertype it should override. A null item or null action
    // data falls through to the else branch, where every path is guarded by a null check on the
    // item. Most branches that open UI first check that the activity is neither finishing nor
    // destroyed. The fragment-based ones also require a FragmentActivity, and when either check
    // fails they do nothing.
    when (actionItemData?.actionData) {
        is CallAction -> {
            // When delegation is declined, the number is dialled directly; a null number skips the
            // call entirely.
            if (!delegateToActionItemResolver(
                    context,
                    activity,
                    actionItemData,
                    actionCallback,
                    actionListener,
                    flowType
                )
            ) {
                (actionItemData.actionData as? CallAction)?.number?.let { phoneNumber ->
                    dialPhoneNumber(activity, phoneNumber)
                }
            }
        }
        is ResultActionData -> {
            (actionItemData.actionData as? ResultActionData)?.let { resultAction ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // NEW_TASK lets the settings screen start even if the caller's task state would
                // otherwise reject it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Builds a package URI for this app, so the system opens this app's own details
                // page in settings.
                val uri = Uri.fromParts("package", activity?.packageName, null)
                intent.data = uri
                // The follow-up positive action is resolved only after the settings screen was
                // actually started. With no usable activity, neither step runs.
                activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    it.startActivity(intent)
                    // Resolves the follow-up recursively with the caller's callbacks. flowType is
                    // not passed, so the nested call uses the default crystal flow type.
                    resolveCrystalActionItem(resultAction.positiveAction, activity,
                        actionCallback, actionListener, onApiCallResult, context)
                }
            }
        }

        is AuthActionData -> {
            // The success action may be null; the recursive call then lands in the else branch,
            // which ignores a null item.
            val actionData = (actionItemData.actionData as? AuthActionData)
            val successAction = actionData?.successAction
            // A logged-in user gets the success action at once. Otherwise it runs only from the
            // login callback, and only if the activity implements GoldLoginHost.
            if (ZUtil.isUserLoggedIn())
                resolveCrystalActionItem(successAction, activity)
            else
                (activity as? GoldLoginHost)?.requestLogin({
                    resolveCrystalActionItem(successAction, activity)
                }, null)
        }
        is DeeplinkActionData -> {
            // Deeplinks go to the shared resolver in that flow; otherwise they are opened here.
            if (!delegateToActionItemResolver(
                    context,
                    activity,
                    actionItemData,
                    actionCallback,
                    actionListener,
                    flowType
                )
            ) {
                // Falls back to an activity derived from the context when none was passed, so a
                // caller holding only a Context can still open links.
                openDeeplink(actionItemData, activity ?: UiLibUtils.getActivity(context))
            }
        }
        is ResPhotoGalleryActionData -> {
            (actionItemData.actionData as? ResPhotoGalleryActionData)?.let {
                // The receiving gallery reads these fixed keys. The restaurant id is written under
                // both "restaurant_id" and "res_id", and missing numbers default to 0.
                val bundle = Bundle().apply {
                    putString("source", "restaurant_page")
                    putBoolean("fromShowPhotos", false)
                    putInt("restaurant_id", it.resId ?: 0)
                    putString("restaurant_name", it.resName ?: "")
                    putInt("position", it.photoPosition ?: 0)
                    putInt("total_photo_count", it.totalPhotoCount ?: 0)
                    putInt("res_id", it.resId ?: 0)
                    // A null photo id list becomes an empty ArrayList, so the gallery always
                    // receives a serializable list under "photo_id_array".
                    it.photosId?.let {
                        putSerializable("photo_id_array", ArrayList(it))
                    } ?: kotlin.run {
                        putSerializable("photo_id_array", ArrayList(emptyList<String>()))
                    }

                }

                // The bundle is built even for a dead activity, but the gallery opens only for a
                // live one.
                activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    MediaKit.communicator.openResPhotoGallery(it, bundle)
                }
            }
        }
        is OpenGenericListingPageAction -> {
            (actionItemData.actionData as? OpenGenericListingPageAction)?.let {
                activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {

                    // Every field is read null-safely, so a listing action without
                    // apiCallActionData still starts the listing screen, with null URL, params and
                    // body.
                    val url = (actionItemData.actionData as? OpenGenericListingPageAction)?.apiCallActionData?.url
                    val postParams = (actionItemData.actionData as? OpenGenericListingPageAction)?.apiCallActionData?.postParams
                    val headerData = (actionItemData.actionData as? OpenGenericListingPageAction)?.headerData
                    val postBody = (actionItemData.actionData as? OpenGenericListingPageAction)?.apiCallActionData?.postBody
                    val bgColorData = (actionItemData.actionData as? OpenGenericListingPageAction)?.bgColorData
                    // Fails fast if the commons communicator was never initialised
                    c_2.e
                    // isV18 is passed through as a nullable flag; how it is defaulted is left to
                    // GenericListingActivity.
                    GenericListingActivity.start(it, url, postParams, headerData, postBody, bgColorData, "Zomato", (actionItemData.actionData as? OpenGenericListingPageAction)?.isV18)
                }
            }
        }
        is OpenMenuGalleryActionData -> {
            (actionItemData.actionData as? OpenMenuGalleryActionData)?.let { menuGalleryData->
                activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    // photos and titles are filled in parallel, one title per image, so the viewer
                    // can look up a title by photo position.
                    val photos = ArrayList<String?>()
                    val titles = ArrayList<String>()
                    var index = 0
                    // An empty or null section list opens nothing at all.
                    if ((menuGalleryData.sectionsList?.size ?: 0) > 0) {

                        menuGalleryData.sectionsList?.forEach { menuSection ->
                            val title = menuSection.title

                            // index becomes the position of the selected section's first image.
                            // Example: section A has 2 images and section B is selected with 3, so
                            // index = 2. If several sections are selected the last one wins, and
                            // if none is selected the viewer starts at 0.
                            if (menuSection.isSelected == true) {

                                index = photos.size

                            }
                            // A section without images adds nothing, yet a later selected section
                            // still gets the correct offset because index is read from
                            // photos.size.
                            menuSection.images?.forEach {

                                photos.add(it.url)
                                titles.add(title?.text ?: "")

                            }
                        }

                        // Arrays are passed instead of lists because the extras are put as String
                        // arrays under "photos" and "title".
                        val intent = Intent(it, MenuGallery::class.java)
                        intent.putExtra("photos", photos.toTypedArray())
                        intent.putExtra("position", index)
                        intent.putExtra("type", "menu")
                        intent.putExtra("title", titles.toTypedArray())
                        it.startActivity(intent)
                    }
                }
            }
        }
        is RestaurantAddPhotoData -> {

            (actionItemData.actionData as? RestaurantAddPhotoData)?.let { restaurantAddPhotoData ->

                activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { nonDestroyedActivity ->

                    val bundle = Bundle()
                    // A missing restaurant id is sent as -1 instead of being left out.
                    bundle.putInt("res_id", restaurantAddPhotoData.restaurantId ?: -1)
                    bundle.putString("res_name", restaurantAddPhotoData.restaurantName)
                    bundle.putSerializable("source", SelectMediaSource.PHOTO_UPLOAD)
                    val intent = Intent(nonDestroyedActivity, SelectMediaActivity::class.java)
                    intent.putExtras(bundle)
                    // Started for result, so the picked media come back to this activity's
                    // onActivityResult under request code 2331.
                    nonDestroyedActivity.startActivityForResult(intent, 2331)

                }
            }
        }
        is ShareActionData -> {
            // Sharing is delegated in the shared flow; otherwise shareActionItem builds and sends
            // the share intent.
            if (!delegateToActionItemResolver(
                    context,
                    activity,
                    actionItemData,
                    actionCallback,
                    actionListener,
                    flowType
                )
            ) {
                shareActionItem(activity, actionItemData)
            }
        }
        is GenericBottomSheetData -> {
            // When not delegated, actionType picks which bottom sheet is built from the same data.
            // Each sheet is shown under its own fragment tag.
            if (!delegateToActionItemResolver(
                    context,
                    activity,
                    actionItemData,
                    actionCallback,
                    actionListener,
                    flowType
                )
            ) {
                (activity as? FragmentActivity)?.takeIf { !Utils.isActivityInvalid(it) }?.let { nonDestroyedActivity ->
                    val genericBottomSheetData =
                        (actionItemData.actionData as? GenericBottomSheetData) ?: return
                    // For the two review sheet types, the data must also be the matching subclass.
                    // If the cast fails, nothing is shown and there is no fallback to the generic
                    // sheet.
                    if (actionItemData.actionType == "open_rider_rating_bottomsheet")
                        RiderRatingBottomSheet.newInstance(genericBottomSheetData)
                            .show(nonDestroyedActivity.supportFragmentManager, "RiderRatingBottomSheet")
                    else if (actionItemData.actionType == "open_review_resolution_bottom_sheet") {
                        (genericBottomSheetData as? ReviewResolutionBottomSheetData)?.let {
                            ReviewResolutionBottomSheet.newInstance(it).show(
                                nonDestroyedActivity.supportFragmentManager,
                                "ReviewResolutionBottomSheet"
                            )
                        }
                    } else if (actionItemData.actionType == "open_review_winback_bottom_sheet") {
                        (genericBottomSheetData as? ReviewWinbackBottomSheetData)?.let {
                            ReviewWinbackBottomSheet.newInstance(it).show(
                                nonDestroyedActivity.supportFragmentManager,
                                "ReviewWinbackBottomSheet"
                            )
                        }
                    } else
                        GenericBottomSheetV2.newInstance(genericBottomSheetData)
                            .show(
                                nonDestroyedActivity.supportFragmentManager,
                                "GenericBottomSheetV2"
                            )
                }
            }
        }
        is TabularBottomSheetData -> {
            (actionItemData.actionData as? TabularBottomSheetData)?.let {
                (activity as? FragmentActivity)?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { nonDestroyedActivity ->
                    TabularBottomSheet().also { tabularBottomSheet ->
                        tabularBottomSheet.arguments = Bundle().apply {
                            // The sheet reads its model from the "init_model" argument; the data
                            // must stay Serializable for the Bundle.
                            putSerializable("init_model", it)
                        }
                    }.show(nonDestroyedActivity.supportFragmentManager, "TabularBottomSheet")
                }
            }
        }
        is InputBottomSheetData -> {
            (activity as? FragmentActivity)?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { nonDestroyedActivity ->
                val inputSheetData = (actionItemData.actionData as? InputBottomSheetData) ?: return
                // Arguments are set before show(), so the sheet can read "model_data" when it is
                // created and after it is recreated.
                val inputTextBottomSheet = InputTextBottomSheet()
                val bundle = Bundle()
                bundle.putSerializable("model_data", inputSheetData)
                inputTextBottomSheet.arguments = bundle
                inputTextBottomSheet.show(nonDestroyedActivity.supportFragmentManager, "InputTextBottomSheet")
            }
        }
        is OpenStoryClickActionData -> {
            if (!delegateToActionItemResolver(
                    context,
                    activity,
                    actionItemData,
                    actionCallback,
                    actionListener,
                    flowType
                )
            ) {
                // run makes the activity the receiver, so the this passed to
                // ZStoriesActivity.start below is the live activity.
                activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.run {
                    val data = actionItemData.actionData as? OpenStoryClickActionData
                    data?.let {
                        val zStoryPiggybackDataList = ArrayList<ZStoryPiggybackData>()
                        // Exactly one piggyback entry is built. It carries the post body, the
                        // first story collection if any, and the original action data, so the
                        // story screen starts with this story.
                        zStoryPiggybackDataList.add(
                            ZStoryPiggybackData(
                                0,
                                null,
                                data.postBody,
                                null,
                                data.data?.storyCollections?.let { collections -> ListUtils2.getItemAt(0, collections) },
                                data
                            )
                        )
                        // Starts the story viewer at entry 0, the only one, with the orientation
                        // taken from the action data.
                        val wrapper = ZStoriesPiggybackWrapper(zStoryPiggybackDataList, 0, data.orientation)
                        // Fails fast if the commons communicator was never initialised
                        c_2.e
                        ZStoriesActivity.start(this, wrapper, "Zomato")
                    }
                }
            }
        }
        is CrystalActionApiData -> {
            (actionItemData.actionData as? CrystalActionApiData)?.let { crystalActionApiData ->
                performCrystalApiCall(crystalActionApiData, actionCallback, activity)
            }
        }
        is ApiCallActionData -> {
            // In the shared flow the whole API action is delegated. Otherwise handleApiCallAction
            // runs it and reports the response through onApiCallResult, paired with the original
            // item.
            if (!delegateToActionItemResolver(
                    context,
                    activity,
                    actionItemData,
                    actionCallback,
                    actionListener,
                    flowType
                )
            ) {
                // Form encoding is used for every requestEncodingType other than
                // "application/json", including null. The call counts as crystal flow only when
                // the caller supplied onApiCallResult.
                handleApiCallAction(
                    data = actionItemData.actionData as? ApiCallActionData,
                    callBack = { response -> onApiCallResult?.invoke(actionItemData, response, null) },
                    useFormEncoding = (actionItemData.actionData as? ApiCallActionData)?.requestEncodingType != "application/json",
                    activity = activity,
                    actionListener = actionCallback,
                    isCrystalFlow = onApiCallResult != null
                )
            }
        }
        is OpenGenericListingPageAction -> {
            if (!delegateToActionItemResolver(
                    context,
                    activity,
                    actionItemData,
                    actionCallback,
                    actionListener,
                    flowType
                )
            ) {
                (actionItemData.actionData as? OpenGenericListingPageAction)?.let {
                    n.i?.openGenericListingPage(activity, it)
                }
            }
        }
        is ScratchCardDetailData -> {
            // Scratch cards open only for a live activity, and only when the shared resolver did
            // not take them.
            if (!delegateToActionItemResolver(
                    context,
                    activity,
                    actionItemData,
                    actionCallback,
                    actionListener,
                    flowType
                )
            ) {
                activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.run {
                    // Fails fast if the commons communicator was never initialised
                    c_2.e
                    ScratchCardNavigator.open(this, actionItemData, "Crystal", "Zomato")
                }
            }
        }
        is MaskCallAction -> {
            // A masked call from a tap passes no callback, so no start, success or failure is
            // reported to the caller.
            requestMaskedCall(activity, actionItemData.actionData as? MaskCallAction, null)
        }
        is RatingAlertAction -> {
            // Nothing happens unless the receiver exists and says the alert should be shown. In
            // that case the branch returns early.
            n.i?.let {
                if (it.shouldShowRatingAlert(context)) {
                    (actionItemData.actionData as? AlertData)?.let {
                        // Restyles the incoming alert in place before showing it: a 135x135 image
                        // keeping the original URL, bold and medium fonts, medium buttons and a
                        // grey negative button.
                        it.image = ImageData(it.image?.url ?: "", width = 135, height = 135)
                        it.title?.font = TextSizeData("bold", "500")
                        it.subtitle1?.font = TextSizeData("medium", "300")
                        it.positiveAction?.size = "medium"
                        // apply returns the same object, so this assignment keeps a null negative
                        // action null and restyles an existing one.
                        it.negativeAction = it.negativeAction?.apply {
                            color = ColorData("grey", "400")
                            size = "medium"
                        }
                    }
                    // Uses context when present and activity otherwise. Confirming the alert runs
                    // openAppRatingFlow, which records the version before opening the rating page.
                    RatingAlertHelper.showRatingAlert(actionItemData.actionData as? AlertData, context
                        ?: activity, { openAppRatingFlow(activity) })
                    return
                }
            }
        }
        is AlertData -> {
            if (!delegateToActionItemResolver(
                    context,
                    activity,
                    actionItemData,
                    actionCallback,
                    actionListener,
                    flowType
                )
            ) {
                // The alert's dismiss callback closes the top bottom sheet if there is one, and
                // finishes the activity otherwise.
                AlertUtils.showAlert(actionItemData.actionData as? AlertData, activity, { dismissTopSheetOrFinish(activity) })
            }
        }
        is VideoViewerData -> {
            // Wraps the raw video data in a single-item player page, because the full-screen
            // player takes a list of snippets.
            val fullScreenVideoPlayer1Data = FullScreenVideoPlayer1Data()
            val snippet = ImageTextSnippetDataType20(videoData = (actionItemData.actionData as? VideoViewerData)?.videoData)
            fullScreenVideoPlayer1Data.parentData = snippet
            // With no aspect ratio given, the player falls back to 9/16, which is 0.5625.
            fullScreenVideoPlayer1Data.originalAspectRatio = (actionItemData.actionData as? VideoViewerData)?.videoData?.aspectRatio ?: 9f / 16f
            fullScreenVideoPlayer1Data.from = (actionItemData.actionData as? VideoViewerData)?.videoData
            activity?.let {
                // Full screen is forced only when the config has both orientation == 1 and
                // forceFullScreen == 1. The start time is converted to Long, and a missing config
                // leaves it null.
                FullScreenVideoPlayer1Activity.start(
                    it,
                    FullScreenVideoPlayer1PageData(
                        snippetList = listOf(fullScreenVideoPlayer1Data),
                        forceFullScrren = (actionItemData.actionData as? VideoViewerData)?.videoData?.fullScreenVideoConfig?.orientation == 1 && (actionItemData.actionData as? VideoViewerData)?.videoData?.fullScreenVideoConfig?.forceFullScreen == 1,
                        startVideoTime = (actionItemData.actionData as? VideoViewerData)?.videoData?.fullScreenVideoConfig?.startVideoTime?.toLong()
                    )
                )
            }
        }
        is CrystalActionData -> {
            // When not delegated, the whole ActionItemData is posted on the EventBus under
            // CrystalActionEvent for subscribers to handle.
            if (!delegateToActionItemResolver(
                    context,
                    activity,
                    actionItemData,
                    actionCallback,
                    actionListener,
                    flowType
                )
            ) {
                // Events go out on the EventBus with no activity check, so they are posted even
                // when no UI is available.
                val event = Event(CrystalActionEvent, actionItemData)
                EventBus.post(event)
            }
        }
        is UpdateExplorerTimelineStatesActionData -> {
            // Unlike the branch above, this one never delegates and posts only the action data,
            // not the wrapping item.
            val event = Event(UpdateExplorerTimelineStatesEvent, actionItemData.actionData)
            EventBus.post(event)
        }
        is DishSearchCartDataModel -> {
            // Tracking and navigation for dish search taps live in handleDishSearchCartAction.
            handleDishSearchCartAction(actionItemData, activity)
        }
        is OpenSpecialInstructionsSheetData -> {
            (activity as? FragmentActivity)?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { nonDestroyedActivity ->
                val data = actionItemData.actionData as? OpenSpecialInstructionsSheetData
                // Missing header and placeholder text become empty strings, and the length limit
                // defaults to 100 characters. The null slots are left unset for this flow.
                val params = OpenSpecialInstructionData(
                    data?.headerData?.text ?: "",
                    data?.placeholderTextData?.text ?: "",
                    data?.bottomText?.text,
                    null,
                    data?.maxTextLength ?: 100,
                    null,
                    data?.postbackParams
                )

                // The sheet is created through newInstance with the params and shown under its own
                // tag.
                SpecialInstructionsBottomSheet.newInstance(params)
                    .show(nonDestroyedActivity.supportFragmentManager, "SpecialInstructionsBottomSheet")
            }
        }
        is NextPageDataSelectPaymentMethod -> {
            // The activity here is derived from context, and the activity parameter is not used.
            // openPostOrderPayment then requires a non-null amount.
            openPostOrderPayment(AtomicViewUtils.getActivity(context), actionItemData.actionData as? NextPageDataSelectPaymentMethod)
        }
        is ImagePreviewActionData -> {
            ((activity as? FragmentActivity)?.takeIf { !it.isFinishing && !it.isDestroyed })?.supportFragmentManager?.let { fragmentManager ->
                val imageData = actionItemData.actionData as? ImagePreviewActionData
                // Only the image is forwarded to the preview dialog; any other preview fields are
                // not used.
                val data = GenericPreviewDialogFragmentData(imageData?.imageData)
                GenericPreviewDialogFragment.newInstance(data).show(fragmentManager, "GenericPreviewDialogFragment")
            }
        }
        else -> {
            // In the shared resolver flow, the activity is the context if it is one, otherwise the
            // activity argument. No finishing check is made on this path.
            if (flowType == FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER) {
                actionItemData?.let {
                    // Forwarding needs some Activity. With neither one present, the item is
                    // dropped without notice.
                    if ((context as? Activity) != null || activity != null) {
                        val contextCopy = (context as? Activity) ?: activity
                        n.i?.resolveActionItem(contextCopy as Activity, actionItemData, actionCallback, actionListener, true)
                    }
                }
            }
            else
                ((context as? Activity) ?: activity)?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    // In every other flow, forwarding happens only for a live activity and a
                    // non-null item.
                    actionItemData?.let { crystalActionItemData ->
                        n.i?.resolveActionItem(
                            it,
                            crystalActionItemData,
                            actionCallback, actionListener, true
                        )
                    }
                }
        }
    }


}

/**
 * Fills each missing handle from the other before resolving: the activity from the context, and
 * the context from the activity. Branches that read only one of them still work when the caller
 * has only the other.
 */
fun resolveActionItemByActionData(
    actionItemData: ActionItemData?,
    activity: Activity? = null,
    actionCallback: ActionCallback? = null,
    actionListener: ActionItemListener? = null,
    onApiCallResult: ((ActionItemData, Any?, Any?) -> Unit)? = null,
    context: Context? = null,
    flowType: ActionFlowType? = FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
) {

    // Passes flowType through unchanged, so the caller's flow decides whether items are delegated.
    resolveCrystalActionItem(
        actionItemData,
        activity ?: UiLibUtils.getActivity(context),
        actionCallback,
        actionListener,
        onApiCallResult,
        context ?: activity,
        flowType
    )
}

/**
 * Returns true when the item was handed to the shared resolver, and callers then skip their own
 * handling. The result depends only on flowType being the action-item-resolver flow and on a
 * context or activity being present.
 */
fun delegateToActionItemResolver(
    context: Context?,
    activity: Activity?,
    actionItemData: ActionItemData?,
    actionCallback: ActionCallback?,
    actionListener: ActionItemListener?,
    flowType: ActionFlowType?
): Boolean {
    // Context is preferred over activity when both are given.
    if (flowType == FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER && (context ?: activity) != null) {
        // The non-null assertion holds because the condition above has already checked that
        // context ?: activity is non-null.
        n.i?.resolveActionItem(
            context ?: activity!!,
            actionItemData,
            actionCallback,
            actionListener,
            true
        )
        return true

    } else return false
}

/**
 * Does nothing for null data. Otherwise the shared executor runs the request, and the response
 * goes to callBack through ApiCallActionResultHandler, which also receives the background flag and
 * the activity.
 */
fun handleApiCallAction(
    data: ApiCallActionData?,
    callBack: (Any?) -> Unit,
    useFormEncoding: Boolean = false,
    activity: Activity? = null,
    isBackgroundCall: Boolean? = null,
    actionListener: ActionCallback? = null,
    isCrystalFlow: Boolean = false
) {
    if (data != null) {
        // Fails fast if the commons communicator was never initialised
        c_2.e
        // The activity is passed inside a WeakReference, so the pending request does not keep a
        // closed screen alive. The ActionCallback is forwarded as the executor's actionCallback.
        ClickActionApiOnTapExecutionHelper.executeApiCall(
            "Zomato",
            data,
            ApiCallActionResultHandler(callBack, data, isBackgroundCall, activity),
            useFormEncoding,
            WeakReference(activity),
            actionCallback = actionListener,
            isCrystalFlow = isCrystalFlow
        )
    }
}

/**
 * Dismisses the top-most bottom sheet if there is one, otherwise finishes the activity.
 */
fun dismissTopSheetOrFinish(activity: Activity?) {
    // A null or dead activity is left alone. The activity is finished only when no sheet was
    // dismissed and it is an AppCompatActivity.
    if (activity != null) {
        if (!activity.isFinishing && !activity.isDestroyed && !dismissTopBottomSheet(activity, null)) {
            (activity as? AppCompatActivity)?.finish()
        }
    }
}

/**
 * Walks the fragments from the top and dismisses the first dismissible bottom sheet.
 * Returns true when a sheet was dismissed, a sheet stays open, or the activity is no longer usable.
 */
fun dismissTopBottomSheet(context: Context, manager: FragmentManager?): Boolean {
    // A non-AppCompatActivity context returns false at once, so dismissTopSheetOrFinish will not
    // finish it either.
    val activity = context as? AppCompatActivity ?: return false
    // The first call starts from the activity's own manager. Recursive calls pass a fragment's
    // child manager to search nested sheets.
    val fragmentManager = manager ?: activity.supportFragmentManager
    val fragments = fragmentManager.fragments
    // Scans from the last-added fragment, so the topmost sheet is considered first.
    for (i in fragments.size - 1 downTo 0) {
        val fragment = fragments[i]
        // If the activity becomes invalid during the walk, true is returned so that the caller
        // does not try to finish it.
        if (Utils.isActivityInvalid(activity)) {
            return true
        }
        // Only the first bottom sheet found is acted on: after handling it, the function returns
        // true whether or not anything was dismissed.
        if (fragment is BottomSheetDialogFragment) {
            // Nested sheets are dismissed before their parent. Example: a sheet holding a child
            // sheet closes only the child on this call, and closes the parent itself on the next
            // call.
            val dismissedChild = dismissTopBottomSheet(context, fragment.childFragmentManager)
            val dismissGuard = fragment as? DismissGuard
            // A sheet implementing DismissGuard can refuse to close by returning true from
            // shouldBlockDismiss.
            val blocksDismiss = dismissGuard != null && dismissGuard.shouldBlockDismiss()
            if (!dismissedChild) {
                // The parent stays open when it blocks dismissal or still holds child fragments
                // that were not dismissed, and true is returned.
                if (blocksDismiss || fragment.childFragmentManager.fragments.size != 0) {
                    return true
                }
                // Allowing state loss means the dismissal works even after onSaveInstanceState,
                // where a plain dismiss could throw.
                fragment.dismissAllowingStateLoss()
            }
            return true
        }
        // Non-sheet fragments are searched through their children, so sheets hosted inside
        // ordinary fragments are also found.
        if (fragment != null && dismissTopBottomSheet(context, fragment.childFragmentManager)) {
            return true
        }
    }
    // False means no bottom sheet exists anywhere in this manager's tree.
    return false
}

fun performCrystalApiCall(
    crystalActionApiData: CrystalActionApiData,
    actionCallback: ActionCallback?,
    activity: Activity?
) {
    // The service is created each time and is not cached between calls.
    val service = RetrofitHelper.createService(CrystalApiService::class.java, "Zomato")
    // getParams is URL-decoded before it is split into query pairs, so encoded separators become
    // real ones.
    val queryMap = NetworkUtils.getQueryMap(
        URLDecoder.decode(crystalActionApiData.getParams, StandardCharsets.UTF_8.name())
    )
    // Version parameters are merged last and replace any decoded query key with the same name.
    queryMap.putAll(NetworkUtils.getVersionMap())
    val builder = FormBody.Builder()
    val postBody = crystalActionApiData.postBody
    // postBody must be a flat JSON object of string values. Malformed JSON is logged and replaced
    // by an empty map, and the request is still sent without those fields.
    val postBodyMap: Map<String, String> = try {
        if (postBody != null) {
            val type = object : TypeToken<HashMap<String, String>>() {}.type
            OrderTrackingSDK.getGson().fromJson(postBody, type)
        } else {
            emptyMap()
        }
    } catch (e: Exception) {
        AtomicInit.logException(e)
        emptyMap()
    }
    // Each JSON field becomes one form field.
    for ((key, value) in postBodyMap) {
        builder.add(key, value)
    }
    // postback_params is appended after the JSON fields, so a same-named JSON field would lead to
    // two form entries with that name.
    crystalActionApiData.postbackParams?.let {
        builder.add("postback_params", it)
    }
    // The form body and query map built above are passed to the service's performCrystalAction
    // request.
    val call = service.performCrystalAction(builder.build(), queryMap)
    // onStarted fires before enqueue, so the caller can show progress before any response can
    // arrive.
    actionCallback?.onStarted()
    // The callback object keeps the ActionCallback and activity and handles success and failure
    // asynchronously.
    call.enqueue(CrystalActionApiCallback(actionCallback, activity))
}

/**
 * Returns without action when the activity is null, or when the action is not a deeplink or has a
 * null or empty URL.
 */
fun openDeeplink(actionItemData: ActionItemData?, activity: Activity?) {
    if (activity == null) return
    val deeplinkData = (actionItemData?.actionData as? DeeplinkActionData)
        ?.takeIf { !it.url.isNullOrEmpty() } ?: return
    // A request code switches to for-result navigation, with the code converted to Int. The
    // delivered result then belongs to this activity.
    val requestCode = deeplinkData.requestCode
    if (requestCode != null) {
        OrderSDK.getInstance().orderListener?.openDeeplinkForResult(activity, deeplinkData.url, requestCode.toInt())
    } else {
        val bundle = Bundle()
        ZUtil.putDeeplinkExtras(bundle, actionItemData.actionData as? DeeplinkActionData)
        // Extras are attached only when putDeeplinkExtras added something. An empty bundle takes
        // the plain deeplink path through the order listener.
        if (!bundle.isEmpty) {
            Utils.openDeeplinkWithExtras(activity, deeplinkData.url, bundle)
        } else {
            OrderSDK.getInstance().orderListener?.openDeeplink(activity, deeplinkData.url)
        }
    }
}

/**
 * The click is tracked before any navigation, with a customizable flag that treats null as false.
 */
fun handleDishSearchCartAction(
    actionItemData: ActionItemData?,
    activity: Activity?
) {
    val dishData = (actionItemData?.actionData as? DishSearchCartDataModel)
    dishData?.let {
        MenuTrackingImpl.trackDishSearchItemClick(it.resId, it.itemId, it.isCustomizable == true, "dish_search")
        // Customizable dishes open the customization sheet in place. All others open the
        // restaurant menu page, with the id defaulting to 0.
        if (it.isCustomizable == true) {
            openCustomizationSheet(dishData, activity)
        } else {
            // The activity is checked only for null here, not for finishing or destroyed.
            activity?.let { nonDestroyedActivity ->
                OrderSDK.openMenuPage(
                    it.resId ?: 0, nonDestroyedActivity, it.getMenuCartBundle(
                        nonDestroyedActivity, true
                    ), null, ""
                )
            }
        }
    }
}

/**
 * Asks the server for a masked number and dials it, falling back to the plain number on failure.
 * The fallback is skipped when the device is offline; a retry dialog is offered then.
 */
fun requestMaskedCall(
    activity: Activity?,
    maskCallAction: MaskCallAction?,
    actionCallback: ActionCallback?
) {
    // Both order id and number are required; without either, nothing is sent and onStarted never
    // fires.
    if (maskCallAction?.orderId == null || maskCallAction.number == null) return
    actionCallback?.onStarted()
    val builder = FormBody.Builder()
    val additionalPostParams = maskCallAction.additionalPostParams
    // Fails fast if the commons communicator was never initialised
    c_2.e
    // additionalPostParams must be a flat JSON object of strings. A parse failure is logged and
    // the request continues with the fixed fields only.
    val postParamsMap: Map<String, String> = try {
        if (additionalPostParams != null) {
            val type = object : TypeToken<HashMap<String, String>>() {}.type
            BaseGsonParser.getGson(CommonsInitializer.getGsonParserKey("Zomato")).fromJson(additionalPostParams, type)
        } else {
            emptyMap()
        }
    } catch (e: Exception) {
        c_2.g?.logException(e)
        emptyMap()
    }
    for ((key, value) in postParamsMap) {
        builder.add(key, value)
    }
    // The fixed fields are appended after the extra parameters. A missing call type is sent as an
    // empty entity_type.
    builder.add("order_id", maskCallAction.orderId)
    builder.add("phone_str", maskCallAction.number)
    builder.add("entity_type", maskCallAction.maskCallType ?: "")
    val service = RetrofitHelper.createService(CrystalApiService::class.java, "Zomato")
    // Version parameters go in the query map, and the order fields go in the form body.
    service.getMaskedNumber(NetworkUtils.getVersionMap(), builder.build())
        .enqueue(object : APICallback<MaskedNumberApiResponse>() {
            // Also runs for unsuccessful or empty responses, with t set to null in that case.
            override fun onFailureImpl(call: Call<MaskedNumberApiResponse>?, t: Throwable?) {
                actionCallback?.onFailure(null, call?.request())
                // A live activity with no network gets a retry dialog. Otherwise, including when
                // the activity is dead, the original unmasked number is dialled directly.
                if (!Utils.isActivityInvalid(activity) && !NetworkUtils.isNetworkAvailable(activity)) {
                    val dialogBuilder = DialogSnippet.Builder(activity)
                    dialogBuilder.title = ResourceUtils.getString(R.string.otof_no_network_dialog_title)
                    dialogBuilder.positiveButtonText = ResourceUtils.getString(R.string.data_kit_try_again)
                    dialogBuilder.negativeButtonText = ResourceUtils.getString(R.string.cancel)
                    // The retry passes a null callback, so the original caller hears nothing about
                    // the second attempt.
                    dialogBuilder.dialogClickListener = { requestMaskedCall(activity, maskCallAction, null) }
                    dialogBuilder.show()
                } else {
                    maskCallAction.number?.let { dialPhoneNumber(activity, it) }
                }
            }

            // Only a successful response with a body counts as success. A successful response with
            // an empty masked number reports success but dials nothing.
            override fun onResponseImpl(
                call: Call<MaskedNumberApiResponse>?,
                response: Response<MaskedNumberApiResponse>?
            ) {
                val result = response?.takeIf { it.isSuccessful }?.body()?.also { body ->
                    actionCallback?.onSuccess(actionItemData = null)
                    body.maskedNumber?.takeIf { it.isNotEmpty() }?.let { dialPhoneNumber(activity, it) }
                }
                // A failed HTTP status or a null body goes through the same failure path as a
                // network error, including the fallback to the unmasked number.
                if (result == null) {
                    onFailureImpl(call, null)
                }
            }
        })
}

/**
 * Returns without action unless the amount is present and the activity is alive.
 */
fun openPostOrderPayment(activity: Activity?, method: NextPageDataSelectPaymentMethod?) {
    if (method?.amount == null) return
    activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
        val intent = Intent(it, PostOrderPaymentActivity::class.java)
        intent.putExtra("extra_data", method)
        // The result comes back to this activity's onActivityResult under request code 4444.
        it.startActivityForResult(intent, 4444)
    }
}

/**
 * Passes straight through to RefreshActionUtils with the given handler.
 */
fun handleRefreshAction(action: ActionItemData, refreshActionHandler: RefreshActionHandler?) {
    RefreshActionUtils.resolveRefreshAction(action, refreshActionHandler)
}

/**
 * Needs a context and share data. Otherwise it returns quietly.
 */
fun shareActionItem(context: Context?, actionItemData: ActionItemData?) {
    if (context == null) return
    val shareActionData = actionItemData?.actionData as? ShareActionData ?: return
    // The image branch and the else branch both share the text and the URL, joined with a newline.
    // A null text or url is written as the literal "null".
    if (shareActionData.image != null) {
        // The text and URL are joined with a newline. The same string is used for both image and
        // text-only shares.
        val shareText = "${shareActionData.text}\n${shareActionData.url}"
        val image = shareActionData.image
        val trackingData = shareActionData.trackingData
        if (image != null && !TextUtils.isEmpty(image.url)) {
            val url = image.url
            // A missing image height defaults to 100 dp. The second size is 1.2 times that, cut to
            // an Int: for 100 dp it is 120.
            val imageHeight: Float = image.height?.toFloat() ?: 100f
            val scaledSize = (1.2f * imageHeight).toInt()
            // Both sizes are converted from dp to pixels before the resized image URL is built.
            // Example: at a display density of 2.0, 100 dp and 120 dp become 200 and 240 pixels.
            ZUtil.shareImageWithText(
                context,
                shareText,
                ZUtil.getResizedImageUrl(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, imageHeight, ResourceUtils.getDisplayMetrics()).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, scaledSize.toFloat(), ResourceUtils.getDisplayMetrics()).toInt(),
                    url
                ),
                null,
                trackingData
            )
            // The return stops the text-only share below from also running.
            return
        }
        // Reached when image data exists but has no URL, so only the text is shared.
        ZUtil.shareText(context, shareText)
    } else {
        // Without image data, imageUrl is used instead. Image cropping is skipped only when
        // shouldSkipImageCrop is true.
        ZUtil.shareTextWithImageUrl(
            context,
            "${shareActionData.text}\n${shareActionData.url}",
            shareActionData.imageUrl,
            shareActionData.shouldSkipImageCrop ?: false
        )
    }
}

/**
 * Needs a live FragmentActivity; otherwise no sheet is shown.
 */
fun openCustomizationSheet(model: DishSearchCartDataModel, activity: Activity?) {
    val fragmentActivity = (activity as? FragmentActivity)
        ?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
    // A missing item id becomes an empty string, and the source is fixed to "dish_search" to match
    // the tracking call.
    val data = CustomizationHelperData(
        itemId = model.itemId ?: "",
        dishSearchCartDataModel = model,
        source = "dish_search"
    )
    // Shown under the fragment tag "CustomizationContainerFragment".
    CustomizationContainerFragment.newInstance(data)
        .show(fragmentActivity.supportFragmentManager, "CustomizationContainerFragment")
}

/**
 * Dialling errors of these two kinds are logged and swallowed. Any other exception reaches the
 * caller.
 */
fun dialPhoneNumber(activity: Activity?, phone: String) {
    try {
        // The phone string is passed both when PhoneCaller is built and to call().
        PhoneCaller(activity, phone, -1).call(phone)
    } catch (e: ActivityNotFoundException) {
        CrashLogger.logException(e)
    } catch (e: RemoteException) {
        CrashLogger.logException(e)
    }
}

fun openAppRatingFlow(activity: Activity?) {
    // Records the current app version under "app_rating_dismiss_version" before the rating page
    // opens, so the dismissal is tied to this version.
    BasePreferencesManager.saveString(CommonsKitUtils.getAppVersion(), "app_rating_dismiss_version")
    OrderSDK.getInstance().orderListener.openAppRatingPage(activity)
}

/**
 * Gives the tips cart screen an entry point into the resolver, with the default crystal flow type.
 */
internal fun openTipsCartAction(
    actionItemData: ActionItemData?,
    activity: TipsCartActivity?,
    context: Context? = null
) {
    // Goes through resolveActionItemByActionData, so the context is filled from the activity when
    // not given.
    resolveActionItemByActionData(actionItemData, activity, context = context)
}
