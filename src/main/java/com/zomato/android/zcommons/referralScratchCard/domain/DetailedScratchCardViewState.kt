/*
 * Declares a narrower view contract for the detailed scratch card screen. It has the same
 * observable state, fetch entry point and update method as DetailedScratchCardViewApi, but no
 * background animation, bottom sheet data, bottom button or title. Since the shared signatures
 * match exactly, a class implementing both interfaces satisfies each shared method with one
 * override.
 */
package com.zomato.android.zcommons.referralScratchCard.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.baseinterface.BaseViewModelContract
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardPageHeaderData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchSnippetData

interface DetailedScratchCardViewState: BaseViewModelContract {
    fun getPageHeaderLiveData():MutableLiveData<ScratchCardPageHeaderData>
    fun getSuccessActionLiveData(): MutableLiveData<Pair<ScratchSnippetData?, ActionItemData?>>
    fun getBgImage(): ImageData?
    fun getTopContainerLiveData(): MediatorLiveData<DetailedScratchCardData.TopContainerData>
    fun getToggleLiveData(): MutableLiveData<Boolean>
    fun fetchLoyaltyReward(id: Int, src: String?)
    fun getSnippetListLiveData(): MutableLiveData<List<UniversalRvData>>
    fun getShouldHideCrossLiveData(): MutableLiveData<Boolean>
    fun getBottomContainerLiveData(): MediatorLiveData<DetailedScratchCardData.BottomContainerData>
    /**
     * Read-only, so holders of this contract cannot set the overlay themselves.
     */
    fun getNitroOverlayLD(): LiveData<NitroOverlayData>
    fun getScratchCardData(): DetailedScratchCardData?
    fun updateScratchCardData(scratchCardData: DetailedScratchCardData?)
    fun getScratchThreshold(): Int?
}
