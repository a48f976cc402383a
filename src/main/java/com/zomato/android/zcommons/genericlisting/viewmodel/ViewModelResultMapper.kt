/*
 * Maps one source value to a result for one of four view models chosen by mode, and writes UI
 * state onto that view model along the way. Mode 0 reacts to a listing Resource: it sets error,
 * loading or cleared overlays, and on success it fills the header, button, refresh, polling and
 * blocker streams and publishes curated, decorated rows. Mode 1 turns an alert Resource into error
 * or data events on CrystalFragmentV3VMImpl. Mode 2 rebuilds search widgets from a prefetched
 * model and wraps them in a Resource. Any other mode adjusts cart button data from the cart
 * repository's payment data. It implements the androidx Function interface, so it can be passed
 * wherever such a mapping is expected.
 */
package com.zomato.android.zcommons.genericlisting.viewmodel

import android.view.View
import androidx.arch.core.util.Function
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.R
import com.zomato.android.zcommons.genericlisting.data.GenericListingResponse
import com.zomato.android.zcommons.genericlisting.utils.GenericListingBorderMargin
import com.zomato.android.zcommons.genericlisting.utils.GenericListingCurator
import com.zomato.android.zcommons.genericlisting.utils.GenericListingMultilineBorderMargin
import com.zomato.android.zcommons.genericlisting.utils.GenericListingSpacing2
import com.zomato.android.zcommons.genericlisting.utils.GenericListingSpacing4
import com.zomato.android.zcommons.genericlisting.utils.GenericListingSpacing5
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.DataWrapper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.Resource.Status
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.v3.viewmodel.CrystalFragmentV3VMImpl
import com.zomato.dining.home.prefetch.DiningPrefetchedResultModel
import com.zomato.dining.search.viewmodels.DiningSearchViewModel
import com.zomato.dining.zomatoPayV3.ZomatoPayV3CartViewModelImpl
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.SectionsData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.ZMultilineTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

/**
 * Maps a source value for one of several view models; [mode] selects the view model and the mapping.
 */
class ViewModelResultMapper(val viewModel: ViewModel, val mode: Int) : Function<Any?, Any?> {
    /**
     * Each branch casts viewModel and input to the types its mode expects, and a mismatched pair
     * throws. The Resource casts are unchecked for their type argument, so only the outer Resource
     * type is verified at this point.
     */
    override fun apply(input: Any?): Any? {
        when (mode) {
            0 -> {
                val genericListingViewModelImpl = viewModel as GenericListingViewModelImpl
                val resource = input as Resource<GenericListingResponse>

                // Every status branch returns the resource's own data; the work of this branch is
                // the state it writes onto the view model.
                return when (resource.status) {
                    Status.ERROR -> {
                        // ncvType is 1 when the network is available and 0 when it is not; in both
                        // cases the overlay's refresh button calls retry on the view model.
                        genericListingViewModelImpl.overlayLiveData.value =
                            NitroOverlayData().apply {
                                if (NetworkUtils.isNetworkAvailable()) {
                                    ncvType = 1
                                    ncvRefreshClickListener = View.OnClickListener {
                                        genericListingViewModelImpl.retry()
                                    }
                                } else {
                                    ncvType = 0
                                    ncvRefreshClickListener = View.OnClickListener {
                                        genericListingViewModelImpl.retry()
                                    }
                                }
                                sizeType = 5
                                overlayType = 1
                            }
                        // Any data carried alongside the error still passes through to the caller.
                        resource.data
                    }
                    Status.LOADING -> {
                        // The loading overlay replaces whatever overlay was shown before and turns
                        // on a progress bar.
                        genericListingViewModelImpl.overlayLiveData.value = NitroOverlayData()
                            .apply {
                                overlayType = 2
                                sizeType = 1
                                progressBarType = 1
                            }
                        resource.data
                    }

                    Status.SUCCESS -> {
                        val response = resource.data
                        // A success with null data writes nothing and returns null.
                        if (response != null) {
                            with(genericListingViewModelImpl) {
                                // results and useStaggered must be assigned first, because the
                                // curator and shouldShowImagesOnSeperateLine below read
                                // useStaggered back from the view model.
                                results = response.results
                                useStaggered = response.useStaggered
                                // Skipped when the view model has no background colour stream.
                                bgColorLiveData?.setValue(response.bgColor)
                                // Replaces the loading or error overlay from earlier emissions
                                // with one whose overlayType is 0.
                                overlayLiveData.value = NitroOverlayData().apply {
                                    overlayType = 0
                                }
                                // A top-level header title wins; if it is null, the title nested
                                // in genericListingResponseData is used, and if both are null the
                                // header becomes null.
                                headerLiveData.value =
                                    if (response.headerTitle != null) {
                                        response.headerTitle

                                    } else {
                                        response.genericListingResponseData?.headerTitle
                                    }

                                bottomButtonLiveData.value = response.bottomButton
                                // postValue queues delivery to the main thread. Observers
                                // therefore see these three values after the setValue updates
                                // above, which were delivered at once.
                                pullToRefreshLiveData.postValue(response.genericListingResponseData?.pullToRefreshModel)
                                pollingLiveData.postValue(response.genericListingResponseData?.pollingData)
                                blockerItemsLiveData.postValue(response.blockerItems)

                                // A null staggered flag is treated as false, both here and for
                                // image sizing.
                                val curator = GenericListingCurator(useStaggered ?: false)
                                val sectionData =
                                    curator.curateGenericResponse(response, null)
                                val shouldShowImagesOnSeperateLine = useStaggered ?: false
                                sectionData?.forEach {
                                    // Text snippets of type 3 and multiline type 12 get fixed
                                    // border and spacing configurations. Video type 4 gets spacing
                                    // and may be sized. Any other row type passes through
                                    // unchanged.
                                    when (it) {
                                        is TextSnippetType3Data -> {
                                            it?.borderMarginConfiguration =
                                                GenericListingBorderMargin()
                                            it.spacingConfiguration =
                                                GenericListingSpacing2()
                                        }
                                        is ZMultilineTextSnippetDataType12 -> {
                                            it?.borderMarginConfiguration =
                                                GenericListingMultilineBorderMargin()
                                            it.spacingConfiguration =
                                                GenericListingSpacing4()
                                        }
                                        is VideoSnippetDataType4 -> {
                                            it?.let {
                                                val sectionsData: SectionsData? =
                                                    it.sectionData
                                                // Images are only sized in staggered layouts whose
                                                // video data carries section data.
                                                if (shouldShowImagesOnSeperateLine && sectionsData != null) {
                                                    val sectionCount: Int? =
                                                        if (sectionsData != null) {
                                                            sectionsData.totalSectionCount
                                                        } else {
                                                            0
                                                        }
                                                    // A null or zero section count skips sizing, which
                                                    // also avoids dividing by zero.
                                                    if ((sectionCount ?: 0) > 0) {
                                                        // Each section gets an equal share of the screen width, less the side spacing
                                                        val itemWidth: Int = (AtomicViewUtils.getScreenWidth()
                                                                / sectionCount!!) - (2 * ResourceUtils.getDimensionPixelOffset(
                                                            R.dimen.sushi_spacing_mini
                                                        ))
                                                        val sectionWidth: Int? =
                                                            sectionsData.width
                                                        val imageWidth: Int =
                                                            ((sectionWidth ?: 1) * itemWidth)
                                                        val sectionHeight: Int? =
                                                            sectionsData.height
                                                        val imageHeight: Int =
                                                            ((sectionHeight ?: 1) * itemWidth)
                                                        it.imageHeight = imageHeight
                                                        it.imageWidth = imageWidth
                                                    }
                                                }
                                                // Spacing is applied even when no sizing happened.
                                                it.spacingConfiguration =
                                                    GenericListingSpacing5()
                                            }
                                        }
                                    }
                                }
                                (listLiveData as MutableLiveData<List<UniversalRvData?>?>).value =
                                    sectionData
                                // Reports the response to the tracking provider after the rows are
                                // published; nothing is reported if no provider is set.
                                AtomicInit.atomicProvider?.getTrackingProvider()?.reportLogWithProviderRequestId(
                                    response
                                )
                            }
                        }
                        response
                    }
                    else -> {
                        // Any other status passes its data through with no side effects.
                        resource.data
                    }
                }
            }

            // Mode 1 serves CrystalFragmentV3VMImpl's alert loading.
            1 -> {
                val crystalFragmentV3VMImpl = viewModel as CrystalFragmentV3VMImpl
                val resource = input as Resource<AlertData?>

                return when (resource.status) {
                    Status.ERROR -> {
                        // The error is signalled as a wrapped true, and the alert data itself is
                        // not published.
                        crystalFragmentV3VMImpl.alertErrorEvent.value = DataWrapper(true)
                        resource.data
                    }
                    // Loading writes nothing and only passes data through.
                    Status.LOADING -> {
                        resource.data
                    }
                    Status.SUCCESS -> {
                        val alertData = resource.data

                        crystalFragmentV3VMImpl.alertDataEvent.value = DataWrapper(alertData)
                        // The loader is hidden only after the alert event has been published.
                        crystalFragmentV3VMImpl.toggleLoader(false, null)
                        alertData
                    }
                    else -> {
                        resource.data

                    }
                }
            }
            // Unlike the other modes, the input is a plain prefetched model and the output is a
            // newly built Resource.
            2 -> {

                val viewModel = viewModel as DiningSearchViewModel
                val data = input as DiningPrefetchedResultModel

                return viewModel.run {
                    handleSearchResponse(data.searchResponse)
                    // Filter info from the search response takes precedence; the model's own
                    // filterInfo is used only when the response or its filterInfo is null.
                    filterInfo = data.searchResponse?.filterInfo ?: data.filterInfo
                    updateCommonFilterList(data.searchResponse?.filterInfo ?: data.filterInfo)
                    val widgets = buildWidgets(data.searchResponse, data.results)
                    val resource =
                        if (widgets.isNotEmpty()) {
                            Resource.success(widgets)
                        } else {
                            Resource.error()
                        }
                    resource
                }
            }
            else -> {
                // Reached for every mode other than 0, 1 and 2, including negative values.
                val viewModel = (viewModel as ZomatoPayV3CartViewModelImpl)
                var data = input as GenericCartButton.GenericCartButtonData?
                data?.apply {
                    // shouldHideLeftView being true forces the left view hidden; otherwise the
                    // existing flag is kept, so this step never unhides it.
                    isLeftViewHidden =
                        if (viewModel.cartRepository.getCartPageResponse()?.paymentSdkData?.cartButtonsData?.shouldHideLeftView == true) {
                            true
                        } else {
                            isLeftViewHidden
                        }
                }
                // When the cart page has no payment SDK data, the result is null. Even then, the
                // input object's left-view flag may already have been changed above.
                return if (viewModel.cartRepository.getCartPageResponse()?.paymentSdkData != null) {
                    data
                } else {
                    null
                }
            }
        }
    }
}
