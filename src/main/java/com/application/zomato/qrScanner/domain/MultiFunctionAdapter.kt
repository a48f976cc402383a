/*
 * Defines one adapter that serves either as a value transformer (apply) or as a click handler
 * (onClick), choosing its behaviour from the integer kind given at construction. In apply, most
 * kinds take a network Resource or a prefetched model, turn it into screen data and also write
 * fields on the target view model or controller. The last kind formats a countdown message with
 * bold digits. onClick sends the click to a method on the target. A kind number means different
 * things in the two methods, so callers must pair the right target type with each kind.
 */
package com.application.zomato.qrScanner.domain

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.arch.core.util.Function
import com.application.zomato.R
import com.application.zomato.qrScanner.data.BottomSheetCollapsed
import com.application.zomato.qrScanner.data.BottomSheetExpanded
import com.application.zomato.qrScanner.data.QrScanPageNetworkData
import com.application.zomato.qrScanner.data.ZQrScanPageData
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.tabbed.home.HomeViewModel
import com.application.zomato.tabbed.home.SideMenuDrawerData
import com.application.zomato.user.cover.viewmodel.CoverPhotosViewModel
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorStateData
import com.daldelia.quickdelivery.ui.screens.productListing.viewmodels.ProductListingViewModel
import com.library.zomato.ordering.data.CartSimilarItemsResponse
import com.library.zomato.ordering.home.prefetch.PrefetchedResultModel
import com.library.zomato.ordering.menucart.rv.data.cart.CartSimilarItemTabData
import com.library.zomato.ordering.menucart.viewmodels.CartOosRecommendationViewModel
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.library.zomato.ordering.uikit.UiKitUtils
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageView
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.tabbed.data.SearchSnippetHeaderData
import com.zomato.android.zcommons.tabbed.data.TabEnum
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.crystal.v3.viewmodel.CrystalFragmentV3VMImpl
import com.zomato.gamification.trivia.models.TriviaQuizQuestionCountResponseData
import com.zomato.gamification.trivia.quiz.TriviaQuizController
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.ActionClickListener
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.tab.PageTypeEnum
import kotlin.jvm.functions.Function0
import payments.zomato.paymentkit.verification.viewmodel.VerificationTimerViewModel

/**
 * Holds target and kind for its whole lifetime. Each branch casts target, and often input, to one
 * fixed type, so a mismatched pair throws ClassCastException instead of falling back. Apply kind 0
 * never reads target.
 */
class MultiFunctionAdapter(val target: Any?, val kind: Int) : Function<Any?, Any?>,
    ActionClickListener  {
    /**
     * The return type depends on kind: page data, the result of buildLocationHeader, HomeData, a
     * tracking-data list, a Resource, count data or a SpannableString. Callers must know which
     * kind they built.
     */
    override fun apply(input: Any?): Any? {
        return when (kind) {
            0 -> {
                // Unchecked generic cast: only the Resource type is checked when the code runs,
                // and a null input fails the cast.
                val res = input as Resource<QrScanPageNetworkData>
                var pageData: ZQrScanPageData? = null

                // Any status other than SUCCESS, or a missing payload, makes this kind return null
                // without building page data.
                if (res.status == Resource.Status.SUCCESS && res.data != null) {
                    val netData = res.data ?: return null

                    pageData = ZQrScanPageData().apply {
                        headerTitle = ZTextData.Companion.create(
                            15,
                            netData.headerData?.pageTitle,
                            color = R.color.sushi_white
                        )
                        headerButtonData = netData.headerData?.rightButtons
                        // When several items share a state type, the later item overwrites the
                        // fields set by the earlier one. Items that are neither collapsed nor
                        // expanded are ignored.
                        netData.bottomSheetData?.stateItems?.forEach { bottomSheetStateItem ->
                            if (bottomSheetStateItem is BottomSheetCollapsed) {
                                sheetCollapsedTitle = ZTextData.Companion.create(
                                    26,
                                    bottomSheetStateItem.collapsedTitle,
                                    color = R.color.sushi_grey_700
                                )
                                sheetCollapsedTextField = bottomSheetStateItem.collapsedTextField
                            } else if (bottomSheetStateItem is BottomSheetExpanded) {
                                sheetExpandedTitle = ZTextData.Companion.create(
                                    23,
                                    bottomSheetStateItem.expandedTitle,
                                    color = R.color.sushi_grey_600
                                )
                                sheetExpandedTextField = bottomSheetStateItem.expandedTextField
                                sheetExpandedButtonData = bottomSheetStateItem.expandedButton
                            }
                        }
                        // Copies tracking information from the network payload into the built page
                        // data before it is returned.
                        extractAndSaveBaseTrackingData(netData)
                    }
                }

                pageData
            }
            1 -> {
                // Returns null when the input header is null, so buildLocationHeader is called
                // only with real data.
                val data = target as TabsFragment
                (input as SearchSnippetHeaderData?)?.let {data.buildLocationHeader(it)}
            }
            2 -> {
                val data = target as HomeViewModel
                val homeRes = input as Resource<HomeData>

                var homeData: HomeData? = null

                // On a non-success status this returns null and leaves every field on the view
                // model unchanged.
                if (homeRes.status == Resource.Status.SUCCESS) {
                    homeData = homeRes.data
                    data.tabFloatingViewData = homeData?.tabFloatingViewData

                    // Prefers the header image's click action. It falls back to the first right
                    // button, but only when that button is an IconData.
                    val rightButton =
                        homeData?.searchSnippetHeaderData?.image?.clickAction?.actionData
                            ?: (homeData?.searchSnippetHeaderData?.rightButtons?.getOrNull(0) as? IconData)?.clickAction?.actionData

                    // Reassigned on every success, so a response without a side-menu action clears
                    // any earlier URL before the fallback search.
                    data.sideMenuUrl = (rightButton as? SideMenuDrawerData)?.apiData?.url
                    // The fallback scans every profile tab's subtabs without stopping early, so
                    // the last subtab whose page type is side menu supplies the URL.
                    if (data.sideMenuUrl == null && homeData != null) {
                        homeData.tabs?.forEach { tab ->
                            if (tab.id == TabEnum.TAB_TYPE_PROFILE.getId()) {
                                tab.subtabs?.forEach { subTab ->
                                    if (subTab.pageType == PageTypeEnum.PAGE_SIDE_MENU.pageType) {
                                        data.sideMenuUrl = subTab.apiData?.url
                                    }
                                }
                            }
                        }
                    }
                }

                homeData
            }
            3 -> {
                // The tracking event below fires on every call, whatever the input status. It uses
                // the repository's current live value, not the input.
                val data = target as CartOosRecommendationViewModel

                (data.repository.similarItemsLiveData.value?.data as CartSimilarItemsResponse?)?.let {
                    UiKitUtils.trackingProvider.trackEvent(
                        it,
                        "page_success"
                    )
                }

                // ERROR and LOADING each set a different overlay and return an empty tracking
                // list, so the caller always gets a list back.
                when ((input as Resource<*>).status) {
                    Resource.Status.ERROR -> {
                        data.overlayLiveData.value = NitroOverlayData().apply {
                            overlayType = 1
                            sizeType = 1
                        }
                        listOf<BaseTrackingData>()
                    }
                    Resource.Status.LOADING -> {
                        data.overlayLiveData.value = NitroOverlayData().apply {
                            overlayType = 2
                            sizeType = 1
                        }
                        listOf<BaseTrackingData>()
                    }
                    Resource.Status.SUCCESS -> {
                        // Clearing the overlay hides the loading or error state. The header falls
                        // back to the recommendation's own header when the response has none.
                        data.overlayLiveData.value = null
                        val itemsResponse = (input as Resource<CartSimilarItemsResponse>).data
                        data.headerLiveData.value = itemsResponse?.header ?: data.recommendationData.header
                        data.onSimilarItemsLoaded()
                         // Adds one tab entry for each response item whose catelogue id matches an
                         // unavailable cart item. Items with no match are skipped. If there is no
                         // subtitle1, the count text is used instead: quantity 1 picks
                         // x_item_in_cart, and quantity 3 picks x_items_in_cart with the argument
                         // "3".
                         mutableListOf<BaseTrackingData>().apply {
                             itemsResponse?.items?.forEach { item ->

                                 data.recommendationData.unavailableItemDetails?.find { cartItem ->
                                     cartItem.catelogueId == item.itemDetails?.catelogueId
                                 }?.let { cartItem ->
                                     add(
                                         CartSimilarItemTabData(
                                             cartItem.catelogueId ?: "",
                                             cartItem.image,
                                             TextData(cartItem.name),
                                             item.itemDetails?.run {
                                                 subtitle1
                                             } ?: TextData(
                                                 ResourceUtils.getFormattedString(
                                                     if (cartItem.quantity == 1)
                                                         R.string.x_item_in_cart
                                                     else
                                                         R.string.x_items_in_cart,
                                                     cartItem.quantity.toString()
                                                 )
                                             ),
                                             cartItem.tagImage,
                                             item.isSelected == true
                                         ).apply {
                                             extractAndSaveBaseTrackingData(item.itemDetails!!)
                                         }
                                     )
                                 }
                             }
                        }
                    }
                }
            }
            4 -> {
                val data = target as SearchViewModel
                val prefetchedResultModel = input as PrefetchedResultModel

                // The search response is handled first. The filter info then prefers the
                // response's value over the prefetched model's, and the same value goes to both
                // filterInfo and the common filter list.
                data.handleSearchResponse(prefetchedResultModel.searchResponse, true)
                data.filterInfo = prefetchedResultModel.searchResponse?.filterInfo ?: prefetchedResultModel.filterInfo
                data.updateCommonFilterList(prefetchedResultModel.searchResponse?.filterInfo
                    ?: prefetchedResultModel.filterInfo
                )
                val searchResponse: SearchAPIResponse? = prefetchedResultModel.searchResponse

                // An empty list of extracted rows becomes Resource.error(). A non-empty list is
                // wrapped in Resource.success.
                val response = data.extractRvDataFromResult(
                    prefetchedResultModel.results,
                    searchResponse
                ).run {
                    if (isEmpty()) null else this
                }?.let {
                    Resource.success(it)
                } ?: Resource.error()

                response
            }
            5 -> {
                val data = target as TriviaQuizController
                val resp = (input as Resource<TriviaQuizQuestionCountResponseData>)
                val contestQuestionCountData: TriviaQuizQuestionCountResponseData? = resp.data

                // Marks the answer model stored under the returned question id. A null id, or an
                // id that is not in answerModels, changes nothing. The data is returned whatever
                // the resource status is.
                contestQuestionCountData?.let { countData ->
                    countData.questionID?.let {
                        data.answerModels[it]?.isCorrect = countData.isCorrect
                    }
                }

                contestQuestionCountData
            }
            else -> {
                val data= target as VerificationTimerViewModel
                // Splits the remaining seconds into minutes and seconds. For example, 125 gives
                // mins 2 and secs 5, producing "2 minutes 5". A value of 45 gives "45", and a null
                // value gives an empty string.
                val timeMissing = data.repository.getRemainingTime()
                val timeInSec = timeMissing.value
                val timeText = timeInSec?.let {
                    val mins = it/60
                    val secs = it%60
                    if(mins > 0)
                        "$mins minutes $secs"
                    else
                        "$secs"
                } ?: ""

                val message = data.repository.getTimerMessage().trim()
                data.repository.getHint()
                // Replaces every occurrence of the exact, case-sensitive placeholder XXX with the
                // formatted time.
                val text = message.replace("XXX", timeText, false)

                // Bold every run of digits in the message
                val digitRanges = ArrayList<Pair<Int, Int>>()
                // Records each maximal run of digits as a half-open range from start to end. For
                // example, "2 minutes 5" yields (0,1) and (10,11). Jumping index to end keeps a
                // run from being split into single digits.
                var index = 0
                while (index < text.length) {
                    if (Character.isDigit(text[index])) {
                        var end = index + 1
                        while (end < text.length && Character.isDigit(text[end])) {
                            end++
                        }
                        digitRanges.add(Pair(index, end))
                        index = end
                    } else {
                        index++
                    }
                }
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at a range's edges from
                // becoming bold.
                SpannableString(text).apply {
                    digitRanges.forEach { (start, end) ->
                        setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }
    }
    /**
     * Click kinds are numbered separately from apply's kinds. Each branch casts target to the type
     * that handles that click.
     */
    override fun onClick(v: View) {
        when (kind) {
            // Passes the clicked view on to the state data's own listener. Nothing happens when
            // that listener is null.
            0 -> (target as LoadingErrorStateData).clickListener?.onClick(
                v
            )
            1 -> (target as CoverPhotosViewModel).interaction.pickImage()
            2 -> (target as ProductListingViewModel).retry()
            3 -> (target as TvShowDetailPageView).listener.onClicked()
            // Here target must be a no-argument Kotlin function, and the click simply invokes it.
            4 -> (target as Function0<*>).invoke()
            else -> (target as CrystalFragmentV3VMImpl).run {
                clickEvent.value = true
                secondaryClickEvent.value = true
            }

        }
    }
}
