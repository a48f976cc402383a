/*
 * Declares the contract a detailed scratch card screen reads from: one getter per piece of page
 * state, most of them LiveData the view observes, plus plain getters for values read once. Data
 * enters through fetchLoyaltyReward or updateScratchCardData, and the getters then reflect the
 * last card pushed in. The nitro overlay is the only stream exposed as read-only LiveData; the
 * rest are mutable.
 */
package com.zomato.android.zcommons.referralScratchCard.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.baseinterface.BaseViewModelContract
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardPageHeaderData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchSnippetData

interface DetailedScratchCardViewApi: BaseViewModelContract {
    fun getPageHeaderLiveData():MutableLiveData<ScratchCardPageHeaderData>
    fun getSuccessActionLiveData(): MutableLiveData<Pair<ScratchSnippetData?, ActionItemData?>>
    fun getBgAnimationLiveData(): MutableLiveData<ImageData>
    /**
     * Plain value, not observable, so a reader sees only what is set at the moment of the call.
     */
    fun getBgImage(): ImageData?
    fun getTopContainerLiveData(): MediatorLiveData<DetailedScratchCardData.TopContainerData>
    fun getToggleLiveData(): MutableLiveData<Boolean>
    fun fetchLoyaltyReward(id: Int, src: String?)
    fun getSnippetListLiveData(): MutableLiveData<List<UniversalRvData>>
    fun getBottomSheetData(): GenericBottomSheetData?
    fun getShouldHideCrossLiveData(): MutableLiveData<Boolean>
    fun getBottomContainerLiveData(): MediatorLiveData<DetailedScratchCardData.BottomContainerData>
    fun getBottomButtonLD(): MutableLiveData<ButtonData>
    /**
     * Read-only type, so holders of this interface cannot write the overlay state themselves.
     */
    fun getNitroOverlayLD(): LiveData<NitroOverlayData>
    fun getTitleLiveData(): MutableLiveData<TextData>
    fun getScratchCardData(): DetailedScratchCardData?
    fun updateScratchCardData(scratchCardData: DetailedScratchCardData?)
    /**
     * Nullable, so callers need their own fallback when no threshold is set.
     */
    fun getScratchThreshold(): Int?
}
