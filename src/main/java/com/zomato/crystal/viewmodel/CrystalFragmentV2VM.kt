package com.zomato.crystal.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.common.DataWrapper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The order-tracking screen's view model as its bottom sheet, map and snippets see it. It keeps
 * the state the sheet observes; the screen's view model posts to these fields.
 */
abstract class CrystalFragmentV2VM :
    ViewModel(),
    CrystalViewModel,
    CrystalMapViewModel,
    CrystalInteractionViewModel {
    protected val snippets = MutableLiveData<List<UniversalRvData>>()
    protected val scrollPosition = MutableLiveData<Int>()
    protected val smoothScrollPosition = MutableLiveData<Int>()
    protected val dismissScreen = MutableLiveData<Boolean>()
    protected val listingsLottieUrl = MutableLiveData<String>()
    protected val listingsLottieVisible = MutableLiveData<Boolean>()
    protected val confetti = MutableLiveData<Boolean>()
    protected val tipRider = MutableLiveData<DataWrapper<ActionItemData>>()
    protected val scrollToTop = MutableLiveData<DataWrapper<Unit>>()
    protected val scratchCard = MutableLiveData<DataWrapper<Unit>>()
    protected val bottomSheetType = MutableLiveData<String>()
    protected val goldFlowError = MutableLiveData<String>()
    protected val refreshAdapter = MutableLiveData<DataWrapper<Unit>>()
    protected val failureToast = MutableLiveData<DataWrapper<String>>()
    protected val itemChanged = MutableLiveData<DataWrapper<Int>>()
    protected val itemRemoved = MutableLiveData<DataWrapper<Int>>()
    protected val itemInserted = MutableLiveData<DataWrapper<Int>>()
    protected val nativeAlertDialog = MutableLiveData<DataWrapper<ActionItemData>>()
    protected val recalculateVisibility = MutableLiveData<Unit>()
    protected val topSeparatorVisible = MutableLiveData<Boolean>()
    protected val hideTopGradient = MutableLiveData<DataWrapper<Unit>>()
    protected val topGradientColors = MutableLiveData<List<Int>?>()
    protected val topGradientHeight = MutableLiveData<Int>()
    protected val rvBackgroundColor = MutableLiveData<Int>()
    protected val bottomPadding = MutableLiveData<Int>()
    protected val actionItem = MutableLiveData<ActionItemData>()

    /** Whether the rider moves on the map now; see [setRiderMovementTracking]. */
    protected var isRiderMovementTracked = false
        private set

    override fun getSnippetLD(): LiveData<List<UniversalRvData>> = snippets

    override fun getScrollToPositionLD(): LiveData<Int> = scrollPosition

    override fun getSmoothScrollToPositionLD(): LiveData<Int> = smoothScrollPosition

    override fun getDismissScreen(): LiveData<Boolean> = dismissScreen

    override fun getListingsLottieLD(): LiveData<String> = listingsLottieUrl

    override fun getListingsLottieVisibilityLD(): LiveData<Boolean> = listingsLottieVisible

    override fun getConfettiLD(): LiveData<Boolean> = confetti

    override fun getTipRiderEvent(): LiveData<DataWrapper<ActionItemData>> = tipRider

    override fun getScrollToTopEvent(): LiveData<DataWrapper<Unit>> = scrollToTop

    override fun getScratchCardEvent(): LiveData<DataWrapper<Unit>> = scratchCard

    override fun getBottomSheetTypeLD(): LiveData<String> = bottomSheetType

    override fun getGoldFlowError(): LiveData<String> = goldFlowError

    override fun getRefreshAdapterEvent(): LiveData<DataWrapper<Unit>> = refreshAdapter

    override fun getShowFailureToast(): LiveData<DataWrapper<String>> = failureToast

    override fun getNotifyItemChangeOnAdapter(): LiveData<DataWrapper<Int>> = itemChanged

    override fun getRemoveItemEvent(): LiveData<DataWrapper<Int>> = itemRemoved

    override fun getItemInsertedEvent(): LiveData<DataWrapper<Int>> = itemInserted

    override fun getNativeAlertDialogEventLiveData(): LiveData<DataWrapper<ActionItemData>> = nativeAlertDialog

    override fun getCalculateRvChildVisibilityPercentEvent(): LiveData<Unit> = recalculateVisibility

    override fun getTopSeparatorVisibilityLD(): LiveData<Boolean> = topSeparatorVisible

    override fun getHideTopGradientEvent(): LiveData<DataWrapper<Unit>> = hideTopGradient

    override fun getBottomSheetTopGradientData(): LiveData<List<Int>?> = topGradientColors

    override fun getUpdateGradientHeightWithSlideOffsetLD(): LiveData<Int> = topGradientHeight

    override fun getRvBackgroundColor(): Int? = rvBackgroundColor.value

    override fun getRvBackgroundColorUpdateLD(): LiveData<Int> = rvBackgroundColor

    override fun getBottomPaddingLD(): LiveData<Int> = bottomPadding

    override fun getActionItemEvent(): LiveData<ActionItemData> = actionItem

    /** Records the type asked for, which the sheet observes. */
    override fun handleBottomSheetType(
        bottomSheetType: String,
        list: ArrayList<*>?,
    ) {
        this.bottomSheetType.value = bottomSheetType
    }

    override fun setRiderMovementTracking(isActive: Boolean) {
        isRiderMovementTracked = isActive
    }
}
