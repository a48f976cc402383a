/*
 * Holds the state of a detailed scratch card screen and fans one repository stream out into many
 * LiveData fields. Two MediatorLiveData objects each subscribe to
 * repo.detailedScratchCardLiveData. Loading and error resources set the nitro overlay, and a
 * success resource goes to updateScratchCardData, which caches the card and writes every derived
 * field in one pass. fetchLoyaltyReward starts the request on viewModelScope. The plain fields
 * (bgImage, scratchThreshold, the cached card) stay null until the first success or an explicit
 * updateScratchCardData call.
 */
package com.zomato.android.zcommons.referralScratchCard.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.android.zcommons.utils.NitroOverlayHelper
import com.zomato.android.zcommons.utils.NitroOverlayStateUtils
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardPageHeaderData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchSnippetData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class DetailedScratchCardViewModelV2(val repo: ClickRouter) : BaseCommonsKitViewModel(), DetailedScratchCardViewApi {

    /**
     * Creates the view model with the given repo whatever class is asked for, so the unchecked
     * cast holds only when modelClass is DetailedScratchCardViewModelV2 or a supertype of it.
     */
    class DetailedScratchCardViewModelFactory(private val repo: ClickRouter) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return DetailedScratchCardViewModelV2(repo) as T
        }
    }



    /**
     * Last card passed to updateScratchCardData. getScratchCardData and getBottomSheetData read
     * it, and it stays null until then.
     */
    private var scratchCardData: DetailedScratchCardData? = null
    val detailedBottomContainerLD = MediatorLiveData<DetailedScratchCardData.BottomContainerData>()
    val detailedTopContainerLD = MediatorLiveData<DetailedScratchCardData.TopContainerData>()
    private val snippetListLiveData = MutableLiveData<List<UniversalRvData>>()
    private var scratchThreshold: Int? = null
    private val pageHeaderLiveData = MutableLiveData<ScratchCardPageHeaderData>()
    private val shouldHideCrossLiveData = MutableLiveData<Boolean>()

    private val bottomButtonLiveData = MutableLiveData<ButtonData>()
    private var bgImage: ImageData? = null
    private val bgAnimationLiveData = MutableLiveData<ImageData>()
    private val titleLiveData = MutableLiveData<TextData>()
    private val toggleLiveData = MutableLiveData<Boolean>()
    private val nitroOverlayLiveData = MutableLiveData<NitroOverlayData>()
    private val successActionLiveData = MutableLiveData<Pair<ScratchSnippetData?, ActionItemData?>>()

    /**
     * A MediatorLiveData receives source updates only while it has an active observer. If the view
     * observes both the top and bottom containers, one SUCCESS resource runs updateScratchCardData
     * once per mediator with the same data.
     */
    init {
        detailedBottomContainerLD.addSource(
            repo.detailedScratchCardLiveData,
            Observer { resource ->
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        updateScratchCardData(resource.data)
                    }
                    Resource.Status.LOADING -> {
                        // The bottom mediator builds loading and error states with
                        // NitroOverlayHelper, while the top mediator below uses
                        // NitroOverlayStateUtils. Whichever mediator fires last decides the
                        // overlay value.
                        nitroOverlayLiveData.value = NitroOverlayHelper.getLoadingData()
                    }
                    Resource.Status.ERROR -> {
                        nitroOverlayLiveData.value =
                            NitroOverlayHelper.getErrorData(DetailedBottomContainerRetry(this))
                    }
                    else -> {
                    }
                }
            }
        )


        detailedTopContainerLD.addSource(
            repo.detailedScratchCardLiveData,
            Observer { resource ->
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        updateScratchCardData(resource.data)
                    }
                    Resource.Status.LOADING -> {
                        nitroOverlayLiveData.value = NitroOverlayStateUtils.getLoadingState()
                    }
                    Resource.Status.ERROR -> {
                        nitroOverlayLiveData.value = NitroOverlayStateUtils.getErrorState(DetailedTopContainerRetry(this))
                    }
                    else -> {
                    }
                }
            }
        )
    }

    override fun getPageHeaderLiveData(): MutableLiveData<ScratchCardPageHeaderData> {
        return pageHeaderLiveData
    }

    override fun getSuccessActionLiveData(): MutableLiveData<Pair<ScratchSnippetData?, ActionItemData?>> {
        return successActionLiveData
    }

    override fun getBgAnimationLiveData(): MutableLiveData<ImageData> {
        return bgAnimationLiveData
    }

    override fun getBgImage(): ImageData? {
        return bgImage
    }

    override fun getTopContainerLiveData(): MediatorLiveData<DetailedScratchCardData.TopContainerData> {
        return detailedTopContainerLD
    }

    override fun getToggleLiveData(): MutableLiveData<Boolean> {
        return toggleLiveData
    }

    override fun fetchLoyaltyReward(id: Int, src: String?) {
        val handler = DetailedScratchCardExceptionHandler(
            CoroutineExceptionHandler.Key
        )
        // The job is cancelled with viewModelScope when the view model is cleared. Nothing here
        // reads the call's result, so screen state changes only through the resources the
        // mediators receive.
        viewModelScope.launch(handler) {
            repo.fetchLoyaltyReward(id, src)
        }
    }

    override fun getSnippetListLiveData(): MutableLiveData<List<UniversalRvData>> {
        return snippetListLiveData
    }

    /**
     * Null before the first update, and whenever the cached card has no bottom sheet.
     */
    override fun getBottomSheetData(): GenericBottomSheetData? {
        return scratchCardData?.bottomSheetData
    }

    override fun getShouldHideCrossLiveData(): MutableLiveData<Boolean> {
        return shouldHideCrossLiveData
    }

    override fun getBottomContainerLiveData(): MediatorLiveData<DetailedScratchCardData.BottomContainerData> {
        return detailedBottomContainerLD
    }

    override fun getBottomButtonLD(): MutableLiveData<ButtonData> {
        return bottomButtonLiveData
    }

    override fun getNitroOverlayLD(): LiveData<NitroOverlayData> {
        return nitroOverlayLiveData
    }

    override fun getTitleLiveData(): MutableLiveData<TextData> {
        return titleLiveData
    }

    override fun getScratchCardData(): DetailedScratchCardData? {
        return scratchCardData
    }

    /**
     * Assigns the cache first because the snippet list step below reads this.scratchCardData,
     * which must already hold the new card. A null card hides the overlay and sets every field to
     * null except successActionLiveData, which still gets Pair(null, null). Writes through .value,
     * so it must run on the main thread.
     */
    override fun updateScratchCardData(scratchCardData: DetailedScratchCardData?) {
        this.scratchCardData = scratchCardData
        // Hides any loading or error overlay before the content fields are written.
        nitroOverlayLiveData.value = NitroOverlayHelper.getHiddenData()
        detailedBottomContainerLD.value = scratchCardData?.bottomContainerData
        detailedTopContainerLD.value = scratchCardData?.topContainerData
        successActionLiveData.value = Pair(scratchCardData?.snippetData, scratchCardData?.successActionData)
        bgImage = scratchCardData?.bgImage
        scratchThreshold = scratchCardData?.scratchThreshold
        shouldHideCrossLiveData.value = scratchCardData?.shouldHideCross
        pageHeaderLiveData.value = scratchCardData?.pageHeaderData
        // convertToRvDataList is called only when c_2.g is non-null; otherwise the snippet list is
        // set to null. The input is bottomSnippetList, or the bottom sheet's items when that list
        // is null. For example, a card with no bottomSnippetList and three sheet items passes
        // those three items.
        snippetListLiveData.value = androidx.compose.foundation.text.selection.c_2.g
            ?.let {
                it.convertToRvDataList(
                    (this.scratchCardData?.bottomSnippetList
                        ?: this.scratchCardData?.bottomSheetData?.items)
                )
            }
            ?.apply {
                // Mutates each converted item in place, and apply returns that same list, so
                // observers receive the adjusted items. TextSnippetType3Data gets micro top
                // spacing on its vertical subtitle container. V2ImageTextSnippetDataType14 gets
                // micro bottom spacing and base left and right spacing. Other types are left as
                // they are.
                forEach {
                    if (it is TextSnippetType3Data) {
                        it.verticalSubtitleContainerLayoutConfigData = LayoutConfigData(
                            topSpacingResId = R.dimen.sushi_spacing_micro
                        )
                    } else if (it is V2ImageTextSnippetDataType14) {
                        it.layoutConfig = LayoutConfigData(
                            bottomSpacingResId = R.dimen.sushi_spacing_micro,
                            rightSpacingResId = R.dimen.sushi_spacing_base,
                            leftSpacingResId = R.dimen.sushi_spacing_base
                        )
                    }
                }
            }
        // The title and bottom button both come from the bottom sheet, so a card without
        // bottomSheetData clears both.
        titleLiveData.value = scratchCardData?.bottomSheetData?.header?.title
        bottomButtonLiveData.value = scratchCardData?.bottomSheetData?.bottomButton
        bgAnimationLiveData.value = scratchCardData?.cardBgAnimation
    }

    /**
     * Null until a card carrying a threshold has been applied.
     */
    override fun getScratchThreshold(): Int? {
        return scratchThreshold
    }
}
