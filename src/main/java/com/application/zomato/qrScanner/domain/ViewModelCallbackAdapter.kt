/*
 * Lets one object act as a click listener and as an androidx Function for several unrelated view
 * models, with the integer kind picking which cast and branch run. For each kind, apply takes a
 * loading result or cart payload, casts the held view model to the matching concrete type, and
 * writes the outcome into that view model's LiveData, adapter or overlay object. Its return value
 * is either the input itself, a built page model, an overlay, a status code, Unit or null. Kind
 * and view model are fixed at construction and must agree; nothing is checked beyond the casts.
 */
package com.application.zomato.qrScanner.domain

import android.view.View
import androidx.arch.core.util.Function
import androidx.camera.camera2.internal.c1
import androidx.lifecycle.ViewModel
import com.application.zomato.R
import com.application.zomato.language.sideProfile.genericForm.GenericFormClickListener
import com.application.zomato.user.cover.model.data.CoverPhotosResponse
import com.application.zomato.user.cover.model.data.ImageSelectionData
import com.application.zomato.user.cover.viewmodel.CoverPhotosViewModel
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.library.zomato.ordering.analytics.OrderingAnalytics
import com.library.zomato.ordering.data.CartHeaderItemData
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.repo.CartData
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.menucart.repo.UpdateCartData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.library.zomato.ordering.menucart.views.CartConfigMode
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.VideoPlayerViewModel
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.gamification.handcricket.room.HCRoomResponse
import com.zomato.gamification.handcricket.room.HCRoomViewModel
import com.zomato.gamification.trivia.generic.TriviaGenericViewModel
import com.zomato.gamification.trivia.models.TriviaResultResponse
import com.zomato.library.locations.address.v2.viewmodels.ConfirmLocationViewModel
import com.zomato.ui.atomiclib.data.interfaces.ActionClickListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.checkbox.CheckBoxDataProvider
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.checkbox.RadioSnippetDataProvider
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.headers.AnimatedImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import payments.zomato.paymentkit.basePaymentHelper.NextActionType

/**
 * Shared click listener / data mapper for several view models; [kind] selects which one.
 */
class ViewModelCallbackAdapter(val viewModel: ViewModel, val kind: Int)
  : ActionClickListener, Function<Any?, Any?> {
    /**
     * Kind 0 expects the QR page's view model (ActionClickHandler). Every other kind treats the view model as a
     * BaseRvDataHolderImpl. A mismatched pair throws ClassCastException.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> (viewModel as ActionClickHandler).clickHandler.handleClick()
            else -> BaseRvDataHolderImpl.onRetryClick(viewModel as BaseRvDataHolderImpl<*>)
        }
    }

    /**
     * The unchecked generic casts on the input are not verified at runtime; a wrong payload type
     * shows up later as a ClassCastException wherever a field is read. Each branch returns on its
     * own, and unknown kinds fall through to the location check at the end.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(i: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 turns a cover photos resource into overlay state. It returns the resource
                // unchanged, so a caller mapping LiveData through this function sees the same
                // value it passed in.
                val viewModel = viewModel as CoverPhotosViewModel
                val resource = i as Resource<CoverPhotosResponse?>
                val nitroOverlayData: NitroOverlayData
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        // Each photo is copied as id, url and isSet; a null response or a null
                        // photo list leaves the adapter with an empty list rather than skipping
                        // the update.
                        val resultedList = ArrayList<ImageSelectionData>()
                        val coverPhotos = resource.data?.coverPhotos
                        coverPhotos?.run {
                            forEach {
                                resultedList.add(ImageSelectionData(it.id, it.url, it.isSet))
                            }
                        }
                        nitroOverlayData = NitroOverlayData()
                        // Overlay type 0 is posted on success before content is shown, so any
                        // earlier loading or error overlay is replaced.
                        nitroOverlayData.overlayType = 0
                        viewModel.overlayDataLD.postValue(nitroOverlayData)
                        viewModel.showContentLD.postValue(true)
                        viewModel.adapter.setData(resultedList)
                    }

                    Resource.Status.ERROR -> {
                        // The error path splits on whether the resource still carries photos. With
                        // none, only a full overlay with a refresh listener is posted.
                        if (resource.data?.coverPhotos.isNullOrEmpty()) {
                            nitroOverlayData = NitroOverlayData()
                            nitroOverlayData.sizeType = 1
                            nitroOverlayData.overlayType = 1
                            nitroOverlayData.ncvRefreshClickListener = (
                                ViewModelRefreshListener(
                                    viewModel,
                                    1
                                )
                            )
                            viewModel.overlayDataLD.postValue(nitroOverlayData)
                        } else {
                            val ncvData = NoContentViewData()
                            val noContentViewType = run {
                                // The no content view type is 1 when a network is reported
                                // available and 0 when offline, so the view can tell a server
                                // failure from lost connectivity.
                                if (NetworkUtils.isNetworkAvailable()) 1 else 0
                            }
                            nitroOverlayData = NitroOverlayData()
                            nitroOverlayData.sizeType = 1
                            nitroOverlayData.overlayType = 1
                            ncvData.type = noContentViewType
                            nitroOverlayData.noContentViewData = ncvData
                            nitroOverlayData.ncvRefreshClickListener = (
                                c1(
                                    viewModel,
                                    1
                                )
                            )
                            viewModel.overlayDataLD.postValue(nitroOverlayData)
                        }
                    }

                    Resource.Status.LOADING -> {
                        // A loading overlay of type 2 is posted only when there are no photos in
                        // the resource yet. Otherwise nothing is posted, so photos already on
                        // screen stay visible during a reload.
                        if (resource.data?.coverPhotos.isNullOrEmpty()) {
                            nitroOverlayData = NitroOverlayData()
                            nitroOverlayData.sizeType = 1
                            nitroOverlayData.overlayType = 2
                            viewModel.overlayDataLD.postValue(nitroOverlayData)
                        }
                    }
                }
                return resource
            }
            1 -> {
                // Kind 1 turns fresh cart data into the page model. It posts headers, runs queued
                // actions, curates the list, syncs checkbox, radio and action state, may retry
                // order placement, trims stale snippet state, updates timed offer timers and
                // returns the built UpdateCartData.
                val viewModel = viewModel as CartFragmentViewModel
                val prevDataList: CartData = i as CartData
                val cartConfigMode = viewModel.cartConfigMode
                viewModel.pageHeaderLD.postValue(prevDataList.pageHeader)
                viewModel.animatedHeaderLD.postValue(prevDataList.cartStickyHeaderSnippet?.snippetData as? AnimatedImageTextSnippetDataType1)
                viewModel.tooltipSnippetLD.postValue(prevDataList.cartStickyTooltipContainer?.snippetData as? TooltipSnippetType2Data)
                val repo = viewModel.menuCartRepo
                val providerData = viewModel.cartRepo
                // In separate header mode the header config is refreshed from the cart repo and a
                // header built from the first header item is posted. If that item is missing or
                // not a CartHeaderItemData, null is posted.
                if (MenuCartUIHelper.shouldShowSeparateHeader(cartConfigMode)) {
                    viewModel.updateHeaderConfig(providerData)
                    val topHeaderItem =
                        prevDataList.cartHeaderData?.items?.run {
                            getOrNull(0) as? CartHeaderItemData
                        }
                    if (MenuCartUIHelper.shouldShowSeparateHeader(cartConfigMode))
                        viewModel.cartHeaderLiveData.postValue(
                            topHeaderItem?.let { MenuCartUIHelper.getCartHeaderData(it, cartConfigMode) }
                        )
                }
                // The restaurant header is rebuilt with its right buttons plus one extra
                // navigation button, taken from the promo code offer snippet and only if absent
                // from the promo v2 data. Those buttons are passed only when the separate header
                // is not shown; otherwise null is passed.
                prevDataList.cartHeaderData?.let { resHeader ->
                    val rightButtonList = resHeader.rightButtons?.toMutableList() ?: ArrayList()
                    (prevDataList.promoCodeOfferSnippetData?.navigationButton
                        ?: prevDataList.promoV2Data?.navigationButton)?.let {
                            button ->
                        rightButtonList.add(button)
                    }
                    viewModel.cartResHeaderLiveData.postValue(
                        CartResHeader(
                            resHeader.title,
                            resHeader.subtitle,
                            resHeader.bottomButton,
                            resHeader.buttonSuffixIcon,
                            resHeader.leftIcon,
                            if (!MenuCartUIHelper.shouldShowSeparateHeader(cartConfigMode)) rightButtonList else null,
                            resHeader.bgColor,
                            resHeader.bgImage,
                            resHeader.ratingSnippets,
                            !MenuCartUIHelper.shouldShowSeparateHeader(cartConfigMode),
                            prevDataList.cartHeaderData?.toggleButton?.also { toggleButton ->
                                toggleButton.items?.forEach { filterItem ->
                                    if (filterItem.parentId.isNullOrEmpty()) {
                                        // Toggle items without a parent id inherit the toggle's
                                        // own id, and each item's shouldHideCross copies the
                                        // toggle's flag, defaulting to true when the toggle leaves
                                        // it null. These writes change the toggle objects inside
                                        // the incoming cart data.
                                        filterItem.parentId = toggleButton.id
                                    }
                                    filterItem.shouldHideCross =
                                        toggleButton.shouldHideCross ?: true
                                }
                            },
                            resHeader.rightIcons
                        )
                    )
                }
                // The two view model callbacks run before pending actions, so queued actions see
                // the cart in its applied state. The queue is cleared after one pass, so each
                // queued action runs once per arrival of data.
                viewModel.onCartDataReceived()
                viewModel.onCartDataApplied()
                viewModel.pendingCartActions.run {
                    forEach { it.invoke() }
                    clear()
                }
                val cartCuratedResult =
                    viewModel.cartCurator.curate(
                        prevDataList,
                        repo.recommendedData,
                        providerData.itemDisplayConfig
                    )
                // The section position map is kept on the cart repo so later lookups by section id
                // use the positions from this curation.
                providerData.sectionIdPositionMap = cartCuratedResult.sectionIdPosMap
                // Every checkbox item in the curated list, and the bottom sticky snippet when it
                // has an id and checkbox data, has its state updated with false as the second
                // argument.
                cartCuratedResult.universalRvList.forEach {
                    if (it is CheckBoxDataProvider)
                        viewModel.updateCheckBoxState(
                            it,
                            false
                        )
                }
                prevDataList.bottomStickySnippetDataData?.takeIf {
                    !it.id.isNullOrEmpty() && it.checkBoxData != null
                }?.let { viewModel.updateCheckBoxState(it, false) }
                // Radio state is updated in the same way for radio providers in the list, for the
                // sticky snippet when it has an id, and for the header toggle when it has items.
                cartCuratedResult.universalRvList.forEach {
                    if (it is RadioSnippetDataProvider) viewModel.updateRadioState(it.radioSnippetData, false)
                }
                prevDataList.bottomStickySnippetDataData?.takeIf { !it.id.isNullOrEmpty() }?.let {
                    viewModel.updateRadioState(it.radioSnippetData, false)
                }
                if (
                    prevDataList.cartHeaderData?.toggleButton?.items?.isNotEmpty() == true
                ) {
                    viewModel.updateRadioState(prevDataList.cartHeaderData?.toggleButton, false)
                }
                // Opt-out bill and cutlery entries update their action state only when they carry
                // action data, keyed by their own ids.
                prevDataList.optOutBillData?.takeIf { it.actionData != null }?.let {
                    viewModel.updateActionState(
                        prevDataList.optOutBillData?.id,
                        it.actionData,
                        false
                    )
                }
                prevDataList.cutleryData?.takeIf { it.actionData != null }?.let {
                    viewModel.updateActionState(
                        prevDataList.cutleryData?.id,
                        it.actionData,
                        false
                    )
                }
                val cutleryToggleData = cartCuratedResult.tourData
                // True only when the order placement was retried automatically
                val hasShownBadCartPopup =
                    prevDataList.checkoutButtonData?.rightButtonData?.isDisabled != true &&
                        !prevDataList.isPopupPresent &&
                        viewModel.cartButtonDataLD.value?.nextActionType != null &&
                        listOf(
                                NextActionType.SHOW_CANCEL_AND_PLACE_ORDER,
                                NextActionType.PLACE_ORDER
                            )
                            .contains(viewModel.cartButtonDataLD.value?.nextActionType) &&
                        prevDataList.shouldProceedToAutoPayment &&
                        viewModel
                            .cartButtonDataLD
                            .value
                            ?.nextActionType
                            .run {
                                if (this != null) {
                                    viewModel.handleNextAction(NextActionType.RETRY_PLACE_ORDER)
                                    true
                                } else false
                            }
                // When no retry was started but the auto payment loader is still on, it is
                // switched off so the page does not stay in a loading state.
                if (!hasShownBadCartPopup && providerData.autoPaymentLoadingLD.value == true)
                    providerData.autoPaymentLoadingLD.postValue(false)
                // The flag is cleared before the event is sent, so a cart validation status is
                // tracked once per time the flag is set. A missing code is sent as 0 and a missing
                // message as an empty string.
                if (viewModel.shouldTrackCartValidation) {
                    viewModel.shouldTrackCartValidation = false
                    OrderingAnalytics.trackEvent(
                        "O2BackendCartValidationStatus",
                        prevDataList.shouldProceedToAutoPayment.toString(),
                        (prevDataList.code ?: 0).toString(),
                        prevDataList.message ?: "",
                        providerData.paymentDataProvider.selectedPaymentType,
                        providerData.paymentDataProvider.paymentMethodId,
                        hasShownBadCartPopup.toString(),
                        metaData = CartFragmentViewModel.getTrackingMetadata(providerData)
                    )
                }

                val singlePageData =
                    UpdateCartData(
                        cutleryToggleData,
                        cartCuratedResult.universalRvList,
                        prevDataList
                    )

                // singleListData refers to the same list held by singlePageData, so the header
                // rows inserted below become part of the returned page model.
                val singleListData = singlePageData.list

                // Only full page mode prepends location and header rows to the list.
                if (cartConfigMode == CartConfigMode.full_page) {
                    val headerDataList = ArrayList<UniversalRvData>()
                    val locationDataList = providerData.getCartLocationDataList()
                    locationDataList?.forEach { if (it != null) headerDataList.add(it) }
                    // When the repo gives no location rows and the location header is not
                    // disabled, a bottom sticky snippet feeds cartLocationLD. Without one,
                    // cartLocationLD is cleared and a location row is added unless the cart's
                    // location config hides it.
                    if (
                        locationDataList == null && providerData.isLocationHeaderDisabled().not()
                    ) {
                        prevDataList.bottomStickySnippetDataData?.let { stickyDataItem ->
                            viewModel.cartLocationLD.value = viewModel.getCartLocationData(stickyDataItem)
                        }
                            ?: run {
                                viewModel.cartLocationLD.value = null
                                if (
                                    providerData.cartDataLD?.value?.cartLocationConfig?.shouldHideLocationHeader != true
                                )
                                    headerDataList.add(
                                        MenuCartUIHelper.getCartLocationData(
                                            providerData.getSelectedLocation(),
                                            cartConfigMode,
                                            viewModel.getLocationHeaderConfig()
                                        )
                                    )
                            }
                    }
                    prevDataList.cartHeaderData?.items?.run {
                        (getOrNull(0) as? CartHeaderItemData)?.let {
                            headerDataList.add(
                                MenuCartUIHelper.getCartHeaderData(
                                    it,
                                    cartConfigMode
                                )
                            )
                        }
                    }
                    // Every header row except the last hides its separator. The last row hides it
                    // only when the first list item is an ImageTextCheckBox3Data. For example,
                    // with a location row then a header row, the location row gets true and the
                    // header row depends on that first item.
                    headerDataList.forEachIndexed { index: Int, uniData: UniversalRvData ->
                        if (index < headerDataList.size) {
                            if (uniData is CartHeaderData) {
                                uniData.setHideSeparator(
                                    if (index < headerDataList.size - 1) true
                                    else singleListData.getOrNull(0) is ImageTextCheckBox3Data
                                )
                            } else if (uniData is CartLocationData) {
                                uniData.setHideSeparator(
                                    if (index < headerDataList.size - 1) true
                                    else singleListData.getOrNull(0) is ImageTextCheckBox3Data
                                )
                            }
                        }
                    }
                    // Header rows go in at index 0 in their built order, location first, ahead of
                    // the curated items.
                    singleListData.addAll(0, headerDataList)
                }

                // titlePosition is computed after the header insertion, so it counts those rows,
                // and it is -1 when the list has no TitleRvData.
                viewModel.titlePosition =
                    singlePageData.list.withIndex().firstOrNull { it.value is TitleRvData }?.index
                        ?: -1

                // The set holds the ids the current response still references: checkbox items
                // inside positional snippet lists, plus the sticky snippet, cutlery and opt-out
                // bill ids.
                val idsInResponse = mutableSetOf<String>().apply {
                    prevDataList.cartPositionalSnippets?.forEach {
                        it?.snippetData
                            ?.let {
                                it as? SnippetItemListResponse<*>
                            }?.itemList?.run {
                                filterIsInstance<CheckBoxDataProvider>().forEach { checkBoxItem ->
                                    checkBoxItem.id?.let { add(it) }
                                }
                            }
                    }
                    prevDataList.bottomStickySnippetDataData?.id?.let { add(it) }
                    prevDataList.cutleryData?.id?.let { add(it) }
                    prevDataList.optOutBillData?.id?.let { add(it) }
                }

                // Keys missing from the response are collected first and removed after the loop,
                // so the snippet state map is not changed while its entry iterator is in use.
                val iterator = providerData.snippetStates.entries.iterator()
                val keyList = mutableListOf<String>()
                while (iterator.hasNext()) {
                    val key = iterator.next().key
                    if (idsInResponse.contains(key).not()) keyList.add(key)
                }
                keyList.forEach(providerData.snippetStates::remove)

                // A timed offer is registered only when it has a non-empty id, which makes the
                // later id!! non-null.
                prevDataList.savingsData?.timedOfferData?.let { timedOffer ->
                    timedOffer
                        .takeIf { !it.id.isNullOrEmpty() }
                        ?.let { timedOffer ->
                            repo.timedOfferHelper.addOfferData(timedOffer)
                            // The end time is saved only when no timer is already running for that
                            // offer and timer info is required, so a refresh does not restart a
                            // running countdown.
                            if (
                                !repo.timedOfferHelper.isOfferTimerRunning(
                                    timedOffer.id!!
                                ) &&
                                    prevDataList
                                        .savingsData
                                        ?.timedOfferData
                                        ?.isTimerInfoRequired == true
                            ) {
                                // remainingTime is in seconds and becomes an absolute end time.
                                // For example, a remaining time of 90 gives now plus 90000 ms. A
                                // null remaining time saves 0.
                                val endTime =
                                    timedOffer.timerConfig?.remainingTime?.times(1000L)?.run {
                                        System.currentTimeMillis() + this
                                    }
                                repo.timedOfferHelper.saveTimedOfferEndTime(
                                    offerId = timedOffer.id,
                                    endTime = endTime ?: 0
                                )
                            }
                            // The timer is hidden unless the offer explicitly requires timer info;
                            // a null flag hides it.
                            viewModel.hideTimedOfferTimer = timedOffer.isTimerInfoRequired != true
                        }
                }
                // Without a timed offer id the hidden flag is reset to false, so a flag from an
                // earlier cart does not carry over.
                if (prevDataList.savingsData?.timedOfferData?.id.isNullOrEmpty()) {
                    viewModel.hideTimedOfferTimer = false
                }
                return singlePageData
            }
            2 -> {
                // Kind 2 mutates and returns the single overlay object held by the video player
                // view model. Fields are only ever set, never reset, so after a loading state a
                // later success keeps sizeType 1 and the progress bar type, with only overlayType
                // changing to 0.
                val viewModel = viewModel as VideoPlayerViewModel
                val resource = i as Resource<*>
                val overlayTypeData: NitroOverlayData = when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        viewModel.overlayData.overlayType = 0
                        viewModel.overlayData
                    }

                    Resource.Status.ERROR -> {
                        viewModel.overlayData.overlayType = 1
                        viewModel.overlayData.sizeType = 1
                        // The no content view type is 1 when a network is reported available and 0
                        // when offline.
                        viewModel.overlayData.ncvType =
                            if (NetworkUtils.isNetworkAvailable())
                                1
                            else
                                0
                        viewModel.overlayData.ncvRefreshClickListener = GenericFormClickListener(viewModel, 1)
                        viewModel.overlayData
                    }

                    Resource.Status.LOADING -> {
                        viewModel.overlayData.overlayType = 2
                        viewModel.overlayData.progressBarType = 1
                        viewModel.overlayData.sizeType = 1
                        // The loading overlay uses a white background taken from the app's color
                        // resources.
                        viewModel.overlayData.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_white))
                        viewModel.overlayData
                    }
                }
                return overlayTypeData
            }
            3 -> {
                val viewModel = viewModel as HCRoomViewModel
                val resource = i as NetworkResource<*>
                // Any non-success status other than loading posts the generic error message. Null
                // response fields are skipped rather than posted.
                if (resource.status == NetworkResource.Status.SUCCESS) {
                    val bodyData =
                        resource.data as HCRoomResponse?
                    bodyData?.toolbarData?.let { viewModel.toolbarDataLD.postValue(it) }
                    bodyData?.headerData?.let { viewModel.headerDataLD.postValue(it) }
                    bodyData?.bottomImage?.let { viewModel.bottomImageLD.postValue(it) }
                    bodyData?.pageLoadAction?.let { viewModel.pageLoadActionLD.postValue(it) }
                    bodyData?.bgGradient?.let { viewModel.bgGradientLD.postValue(it) }
                } else if (resource.status != NetworkResource.Status.LOADING) {
                    viewModel.errorMessageLD.postValue(ResourceUtils.getString(R.string.something_went_wrong))
                }
                // Kind 3 acts only through LiveData posts, so its return value carries no data.
                return Unit
            }
            4 -> {
                // Kind 4 returns the processed trivia results on success and null for loading or
                // error. A null response or null result data is still passed to processResults.
                val viewModel = viewModel as TriviaGenericViewModel
                val resource = i as Resource<*>
                return if (resource.status == Resource.Status.SUCCESS) viewModel.triviaHelper.processResults((resource.data as TriviaResultResponse?)?.resultData)
                else null
            }

            else -> {
                // The final branch returns a status code. Offline is checked first, so it yields 0
                // even when the load state is no content, which yields -1; anything else yields 1.
                val viewModel = viewModel as ConfirmLocationViewModel
                return when {
                    !NetworkUtils.isNetworkAvailable() -> 0
                    viewModel.loadState.value == LoadState.NO_CONTENT -> -1
                    else -> 1
                }
            }
        }
    }
}
