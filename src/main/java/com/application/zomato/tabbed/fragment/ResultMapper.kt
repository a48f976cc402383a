/*
 * Turns one input value into an output for one of seven owner types, with the behaviour picked by
 * an integer code fixed when the mapper is built. Each branch casts the stored owner and the input
 * to the types it expects. It then reshapes the data, pushes parts of it into the owner's state,
 * or does both, before returning a value. The branches cover a dining location header, a cart
 * button, search results, a menu item detail list, combo group tabs, a full-screen video payload
 * and a payment retry screen. Because the casts run on every call, kind and owner must match, or
 * apply fails with a ClassCastException.
 */
package com.application.zomato.tabbed.fragment

import android.text.TextUtils

import androidx.arch.core.util.Function
import androidx.lifecycle.MutableLiveData

import com.application.zomato.R
import com.zomato.dining.zomatoPayV3.ZomatoPayV3CartViewModelImpl
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.home.DataAnimationType
import com.library.zomato.ordering.home.DiningHomeListViewModel
import com.library.zomato.ordering.menucart.rv.data.EDVTabData
import com.library.zomato.ordering.menucart.rv.data.FooterData
import com.library.zomato.ordering.menucart.viewmodels.EDVFragmentViewModel
import com.library.zomato.ordering.menucart.viewmodels.MenuItemDetailsViewModel
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.uikit.UiKitUtils
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Data
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1PageVM
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.tabbed.data.SearchSnippetHeaderData
import com.zomato.android.zcommons.tabbed.location.LocationHeaderViewData
import com.zomato.commons.common.DataWrapper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.helpers.StringHelper
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type4.TagLayoutDataType4
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.snippets.SnippetResponseData

import payments.zomato.paymentkit.network.NetworkResponse
import payments.zomato.paymentkit.paymentmethods.models.RetryPaymentResponse
import payments.zomato.paymentkit.retry.viewmodel.RetryPaymentViewModel
import payments.zomato.paymentkit.tracking.PaymentAnalytics

/**
 * Holds the object each branch reads and writes, and the code that selects the branch. Values 0 to
 * 5 select a specific mapping, and every other value, negative ones included, falls to the payment
 * retry mapping.
 */
class ResultMapper(val owner: Any, val kind: Int) : Function<Any?, Any?> {

    /**
     * Returns the last expression of the selected branch. The declared type is therefore Any?, and
     * callers must cast the result back to the type that branch produces.
     */
    override fun apply(input: Any?): Any? = when(kind) {
        0 -> {
            val receiver = owner as DiningTabsFragment
            run setLocationHeaderData@ {
                // A null header yields null. Otherwise each field is read from the header or its
                // locationHeaderData, and a null locationHeaderData leaves every field taken from
                // it null.
                val it: SearchSnippetHeaderData? = input as SearchSnippetHeaderData?
                if (it == null) {
                    null
                } else {
                    // The first right button (index 0) goes into the leftSecondData slot and the
                    // second (index 1) into rightFirstData. When rightButtons is null, both slots
                    // stay null and getItemSafely is not called.
                    val leftSecondData: IconData? =
                        it.rightButtons?.let { buttons ->
                            ListUtils2.getItemSafely(
                                0,
                                buttons
                            ) as IconData?
                        }
                    val rightFirstData: IconData? =
                        it.rightButtons?.let { buttons ->
                            ListUtils2.getItemSafely(
                                1,
                                buttons
                            ) as IconData?
                        }
                    val bgImage: ImageData? = it.image
                    val subTitle: TextData? =
                        it.locationHeaderData?.subtitle
                    val title: TextData? =
                        it.locationHeaderData?.title
                    val leftImageData: ImageData? =
                        it.locationHeaderData?.leftImage
                    val shouldHideBottomDashLine: Boolean? =
                        it.locationHeaderData?.shouldHideBottomDashLine
                    val locationTagData: TagData? =
                        it.locationHeaderData?.locationTag
                    val fadeOutTime: Int? =
                        it.locationHeaderData?.tagFadeOutTime
                    val accessibilityData: AccessibilityVoiceOverData? =
                        it.locationHeaderData?.contentDescription
                    // The overlay animation is taken from the background image, so it is null
                    // whenever the header has no image.
                    val overlayAnimation: AnimationData? =
                        bgImage?.overlayAnimation
                    LocationHeaderViewData(
                        leftSecondData = leftSecondData,
                        rightFirstData = rightFirstData,
                        bgImage = bgImage,
                        subTitle = subTitle,
                        title = title,
                        leftImageData = leftImageData,
                        shouldHideBottomDashLine = shouldHideBottomDashLine,
                        locationTagData = locationTagData,
                        fadeOutTime = fadeOutTime,
                        accessibilityData = accessibilityData,
                        overlayAnimationData = overlayAnimation
                    )
                }
            }

        }
        1 -> {
            val receiver = owner as ZomatoPayV3CartViewModelImpl
            // The button data may be null, and then no flag is written.
            val buttonData = input as GenericCartButton.GenericCartButtonData?
            if (buttonData != null) {
                // Writes the flag onto the passed-in button object itself, and falls back to false
                // when any link of the response chain is null.
                buttonData.isLeftViewHidden =
                    receiver.cartRepository.getCartPageResponse()?.paymentSdkData?.cartButtonsData?.shouldHideLeftView ?: false
            }
            // Returns the button only when the cart page response carries paymentSdkData.
            // Otherwise it returns null even for a non-null button, whose flag has already been
            // set to false.
            receiver.cartRepository.getCartPageResponse()?.paymentSdkData ?.let { buttonData }
        }
        2 -> {
            val receiver = owner as DiningHomeListViewModel
            // Converts a search API resource into a resource holding list rows, and forwards side
            // data to the view model. The output status follows the input, except that an empty
            // success outside pagination becomes an error.
            val it: Resource<SearchAPIResponse> = input as Resource<SearchAPIResponse>
            when (it.status) {
                Resource.Status.LOADING -> {
                    // While loading, the search bar gets a loading resource tagged with the
                    // current request type name, and the row resource carries no data.
                    receiver.sendSearchBarData(
                        Resource.loading(
                            SearchBarData(
                                requestType = receiver.requestType.name
                            )
                        )
                    )
                    Resource.loading<List<UniversalRvData>>(null)
                }
                Resource.Status.SUCCESS -> {
                    val response = it.data
                    // Header items, search bar, response fields and filter list are all pushed to
                    // the view model before any rows are built from the same response.
                    receiver.sendTopHeaderItems(response)
                    receiver.sendSearchBarData(
                        Resource.success(response?.searchBar)
                    )
                    receiver.updateInformationFromResponse(response, false)
                    receiver.updateCommonFilterList(response?.filterInfo)
                    val storyData: ArrayList<SnippetResponseData> = ArrayList()
                    response?.headerSnippets?.items?.let { storyItems ->
                        val shouldAddSnippetFirstTime = storyItems.isNotEmpty() && receiver.requestType != RequestType.LOAD_MORE
                        var shouldAddSnippets = shouldAddSnippetFirstTime
                        if (shouldAddSnippetFirstTime) {
                            // A filter request also drops them when the current filter asks to
                            // reload only the data below the filter rail. For example, FILTERS
                            // with reloadDataBelowFilterRail true keeps only the results.
                            if (receiver.requestType == RequestType.FILTERS) {
                                if (receiver.currentFilterInfo?.reloadDataBelowFilterRail == true) {
                                    shouldAddSnippets = false
                                }
                            }
                        }
                        if (shouldAddSnippets) {
                            storyData.addAll(storyItems)
                        }
                    }
                    // Results are appended after any header snippets, so header snippets always
                    // lead the combined list passed to updateStorySnippets.
                    response?.results?.let { storyItems -> storyData.addAll(storyItems) }
                    receiver.updateStorySnippets(storyData)
                    // Rows are extracted from the combined snippet list and the response, then
                    // passed through the animation filter for the current request type with the
                    // default animation type.
                    val animatedItems = receiver.filterItemsToAnimate(
                        receiver.extractRvDataFromResult(storyData, response),
                        receiver.requestType,
                        DataAnimationType.DEFAULT
                    )
                    if (animatedItems.isNotEmpty()) {
                        response?.let {
                            // The page_success event is sent only for NORMAL or INITIAL requests
                            // that produced rows, not for filter or pagination requests.
                            if (receiver.requestType == RequestType.NORMAL || receiver.requestType == RequestType.INITIAL) {
                                UiKitUtils.trackingProvider.trackEvent(response, "page_success")
                            }
                        }
                        Resource.success(animatedItems)
                    } else if (receiver.requestType == RequestType.LOAD_MORE) {
                        receiver.updateHasMore(false)
                        Resource.success(animatedItems)
                    } else {
                        // An empty result for any other request type becomes an error, with no
                        // message passed.
                        Resource.error<List<UniversalRvData>>()
                    }
                }
                Resource.Status.ERROR -> {
                    // The input's error message is forwarded both to the search bar and to the
                    // returned row resource.
                    receiver.sendSearchBarData(
                        Resource.error(it.message)
                    )
                    Resource.error<List<UniversalRvData>>(it.message)
                }
            }
        }
        3 -> {
            val receiver = owner as MenuItemDetailsViewModel
            run processMenuItemForEdvFragment@{
                // The item is asserted non-null, so a null input throws a NullPointerException
                // here.
                val item = (input as ZMenuItem?)!!
                // This is the view model's own items list, so every add below changes
                // receiver.items, and that same list is returned.
                val mutableData: MutableList<UniversalRvData> = receiver.items
                receiver.addItemHeaderData(item)
                val data: TagLayoutDataType4? =
                    receiver.curator.curateSecondarySlugs(item)
                // Rows are appended in display order. Each curator result is added only when it is
                // non-null, and the disclaimer text curator returns a collection whose elements
                // are added one by one.
                data?.let { slugs -> mutableData.add(slugs) }
                receiver.curator.curateInfoTagsTagLayoutDataType4(item)?.let { data -> mutableData.add(data) }
                receiver.addItemInfoData(item)
                receiver.addCustomizationData()
                receiver.curator.curateSeparator()?.let { data -> mutableData.add(data) }
                receiver.curator.curateSpecialInstructions(item)?.let { data -> mutableData.add(data) }
                receiver.curator.curateFoodLegendsZTextViewItemRendererData(item)?.let { data -> mutableData.add(data) }
                receiver.curator.curateFoodLegendsTagLayoutDataType4(item)?.let { data -> mutableData.add(data) }
                receiver.curator.curateDisclaimerTagsEmptySnippetData(item)?.let { data -> mutableData.add(data) }
                receiver.curator.curateDisclaimerTagsZTextViewItemRendererData(item)?.let { data -> data.forEach { d -> mutableData.add(d) } }
                // Padding Logic
                if (mutableData.isNotEmpty()) {
                    // One footer is appended whenever the list is non-empty. The loop then records
                    // the index of the last TextFieldData row in specialInstructionsIndex.
                    mutableData.add(FooterData())
                    mutableData.forEachIndexed { index, zomatoComNewDiningUniversalRvData ->
                        when (zomatoComNewDiningUniversalRvData) {
                            is TextFieldData ->  {
                                receiver.specialInstructionsIndex = index
                            }
                        }
                    }
                    // Adds footers until five rows follow the text field. Example: lastIndex 9
                    // with the field at 7 gives 5 - 2 = 3 extra footers. If the field were at 2,
                    // padding would be negative, 0..padding-1 would be empty, and nothing would be
                    // added. A null stored index counts as 0.
                    val padding = 5 - (mutableData.lastIndex - (receiver.specialInstructionsIndex ?: 0))
                    for (i in 0..padding - 1) {
                        mutableData.add(FooterData())
                    }
                }
                mutableData
            }
        }
        4 -> {
            val receiver = owner as EDVFragmentViewModel
            val it = input as Int?
            val tabsList = mutableListOf<EDVTabData>()
            // The selected group index only affects the dark-background flag below.
            val selectedGroupIndex = receiver.getSelectedGroupIndex()
            // With no repository, combo item or group list, the result wraps an empty list.
            receiver.repository?.let { repository ->
                repository.comboItem?.groups?.let { groups ->
                    groups.filterNotNull().forEachIndexed { index, groupItem ->
                        val dataGroup = groupItem as ZMenuGroup
                        // A group counts as selected when selectedItems has a non-null entry at
                        // its index, and as highlighted when the index equals currentGroupIndex's
                        // current value. Both can be true at once.
                        val isSelectedItem = repository.selectedItems.get(index) != null
                        val isHighlightedItem = receiver.currentGroupIndex.value == index

                        // The title prefers the selected title, then the active title, then the
                        // default title.
                        val text = with (dataGroup.comboSelectionDetails.title) {
                            when {
                                isSelectedItem -> {
                                    getSelectedTitle()
                                }
                                isHighlightedItem -> {
                                    getActiveTitle()
                                }
                                else -> {
                                    getDefaultTitle()
                                }
                            }
                        }

                        // A selected tab shows the chosen item's name as its subtitle, passed
                        // through StringHelper.nonNull. Every other tab shows the group's default
                        // subtitle.
                        val subtitle = when {
                            isSelectedItem -> {
                                StringHelper.nonNull(
                                    repository.selectedItems?.let { selected ->
                                        selected.getOrNull(index)
                                    }?.name
                                )
                            }
                            else -> {
                                dataGroup.comboSelectionDetails.title.getDefaultSubtitle()
                            }
                        }
                        // Only selected tabs get the check icon glyph, while iconColor is always
                        // the checked colour from the combo navigation details.
                        val icon = if(isSelectedItem) ResourceUtils.getString(R.string.icon_font_check) else ""
                        val iconColor = receiver.getComboDetails()?.groupNavigationDetails?.checkedColor
                        // A highlighted tab is never dark. Otherwise a tab is dark when it is
                        // selected or when it matches selectedGroupIndex, for example an
                        // unselected tab at selectedGroupIndex.
                        val isDarkBgColor = !isHighlightedItem && (isSelectedItem || index == selectedGroupIndex)
                        // This style order differs from the title order because highlighted wins
                        // over selected here. A tab that is both uses active styling while showing
                        // the selected title.
                        val default = when {
                            isHighlightedItem -> receiver.getComboDetails()?.groupNavigationDetails?.active
                            isSelectedItem -> receiver.getComboDetails()?.groupNavigationDetails?.selected
                            else -> receiver.getComboDetails()?.groupNavigationDetails?.default
                        }
                        EDVTabData(index, text, subtitle, icon, iconColor, default, isDarkBgColor, isHighlightedItem)
                            .let { tabsList.add(it) }
                    }
                }
            }
            // The tab list is wrapped in a DataWrapper even when it is empty.
            DataWrapper(tabsList)
        }
        5 -> {
            val receiver = owner as FullScreenVideoPlayer1PageVM
            run setFullScreenVideoData@{
                val it: Resource<FullScreenVideoPlayer1Data> =
                    input as Resource<FullScreenVideoPlayer1Data>
                val status = it.status
                // Only a success stores thresholdAction and returns the payload. Loading and error
                // return null and leave thresholdAction unchanged.
                if (status == Resource.Status.SUCCESS) {
                    val videoData = it.data
                    receiver.thresholdAction = videoData?.fullScreenVideoConfig?.thresholdAction
                    videoData
                } else {
                    null
                }
            }
        }
        else -> {
            val receiver = owner as RetryPaymentViewModel
            run observe@{
                val it: Resource<NetworkResponse> =
                    input as Resource<NetworkResponse>
                // Updates LiveData and returns a Boolean: true for loading and for any status
                // other than success or error, and false for success and error.
                when (it.status) {
                    Resource.Status.LOADING -> {
                        // The loading indicator is switched on before any data arrives.
                        receiver.isLoading.value = java.lang.Boolean.TRUE
                        true
                    }
                    Resource.Status.SUCCESS -> {
                        // The success flow state is tracked even when the payload is null. The
                        // screen fields and the analytics event below depend on a non-null
                        // payload.
                        receiver.trackFlowState(AppOrderTransactionMetrics.FlowState.FLOW_STATE_STATUS_SUCCESS)
                        (it.data?.getResponse() as RetryPaymentResponse?)?.let { data ->
                            // sending result to UI
                            receiver.leftImageData.value = data.leftImageData
                            receiver.footerButtonData.value = data.footerButtonData
                            receiver.bgColorData.value = data.bgColorData
                            receiver.title.value = data.title ?: ""
                            receiver.subtitle.value = data.subtitle
                            // A non-empty errorMessage already held by the view model wins.
                            // Otherwise the response's backup failure message is used, or an empty
                            // string when that is null.
                            receiver.failureMessage.value =
                                if (TextUtils.isEmpty(receiver.errorMessage)) (data.backupFailureMessage ?: "")
                                else receiver.errorMessage
                            // The select-method image and text are stored before the payment
                            // options are curated, because curation reads them back from the
                            // receiver. The next statement publishes bottomSheetHeight only for
                            // values in (0, 1], so 0.6 passes while 0 or 1.5 becomes null.
                            receiver.selectMethodImage = data.selectMethodImage
                            receiver.selectMethodText = data.selectMethodText
                            (receiver.bottomSheetHeight as MutableLiveData<Number?>).value = data.bottomSheetHeight?.takeIf { height ->
                                height.toDouble() > 0.0 && height.toDouble() <= 1.0
                            }
                            // putting all data for recyclerview list in single list
                            data.paymentMethods?.let { methodList ->
                                receiver.paymentOptions.value = receiver.optionsCurator.curatePaymentOptions(
                                    methodList,
                                    receiver.selectMethodText,
                                    receiver.selectMethodImage
                                )
                            }
                            // This runs after failureMessage is set, so the event reports the
                            // message chosen above.
                            PaymentAnalytics.trackEventWithAllParams(
                                "SDKRetryPaymentScreenFailureMessage",
                                receiver.trackId,
                                receiver.failureMessage.value,
                                receiver.trackSource
                            )
                        }
                        false
                    }
                    else -> {
                        // An error tracks the failed flow state, switches the loading indicator
                        // off and returns false.
                        if (it.status == Resource.Status.ERROR) {
                            receiver.trackFlowState(AppOrderTransactionMetrics.FlowState.FLOW_STATE_STATUS_FAILED)
                            receiver.isLoading.value = java.lang.Boolean.FALSE
                            false
                        } else {
                            // Any other status tracks the unspecified flow state and returns true,
                            // and the loading indicator keeps its value.
                            receiver.trackFlowState(AppOrderTransactionMetrics.FlowState.FLOW_STATE_STATUS_UNSPECIFIED)
                            true
                        }
                    }
                }

            }

        }
    }
}
