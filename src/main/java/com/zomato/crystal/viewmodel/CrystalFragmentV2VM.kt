/*
 * Gives the order-tracking screen one place for its observable state. Each protected
 * MutableLiveData field has a matching override that returns it typed as read-only LiveData, so
 * observers such as the sheet, map and snippets can read and observe but only this class and its
 * subclasses can post. Fields typed with EventWrapper carry their values inside that wrapper. The
 * rest hold plain values that stay in place. [handleBottomSheetType] and
 * [setRiderMovementTracking] are the only writes made here; all other posting is left to
 * subclasses.
 */
package com.zomato.crystal.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.common.EventWrapper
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
    /**
     * The sheet's rows in display order. Until a subclass posts a list, the value is null and
     * observers receive nothing.
     */
    protected val snippets = MutableLiveData<List<UniversalRvData>>()
    protected val scrollPosition = MutableLiveData<Int>()
    protected val smoothScrollPosition = MutableLiveData<Int>()
    protected val dismissScreen = MutableLiveData<Boolean>()
    protected val listingsLottieUrl = MutableLiveData<String>()
    protected val listingsLottieVisible = MutableLiveData<Boolean>()
    protected val confetti = MutableLiveData<Boolean>()
    /**
     * Carries the action to run for tipping the rider, inside an EventWrapper.
     */
    protected val tipRider = MutableLiveData<EventWrapper<ActionItemData>>()
    protected val scrollToTop = MutableLiveData<EventWrapper<Unit>>()
    protected val scratchCard = MutableLiveData<EventWrapper<Unit>>()
    protected val bottomSheetType = MutableLiveData<String>()
    protected val goldFlowError = MutableLiveData<String>()
    protected val refreshAdapter = MutableLiveData<EventWrapper<Unit>>()
    protected val failureToast = MutableLiveData<EventWrapper<String>>()
    protected val itemChanged = MutableLiveData<EventWrapper<Int>>()
    protected val itemRemoved = MutableLiveData<EventWrapper<Int>>()
    protected val itemInserted = MutableLiveData<EventWrapper<Int>>()
    protected val nativeAlertDialog = MutableLiveData<EventWrapper<ActionItemData>>()
    /**
     * Typed Unit: the value carries no data, so each post only tells observers to measure their
     * visible children again.
     */
    protected val recalculateVisibility = MutableLiveData<Unit>()
    protected val topSeparatorVisible = MutableLiveData<Boolean>()
    protected val hideTopGradient = MutableLiveData<EventWrapper<Unit>>()
    /**
     * The list itself may be posted as null, unlike the other fields here, so observers must
     * handle a null value as well as an unset one.
     */
    protected val topGradientColors = MutableLiveData<List<Int>?>()
    protected val topGradientHeight = MutableLiveData<Int>()
    protected val rvBackgroundColor = MutableLiveData<Int>()
    protected val bottomPadding = MutableLiveData<Int>()
    /**
     * Holds the action item directly rather than inside an EventWrapper.
     */
    protected val actionItem = MutableLiveData<ActionItemData>()

    /** Whether the rider moves on the map now; see [setRiderMovementTracking]. */
    protected var isRiderMovementTracked = false
        /**
         * The private setter means subclasses can read the flag but can change it only through
         * [setRiderMovementTracking].
         */
        private set

    override fun getSnippetLD(): LiveData<List<UniversalRvData>> = snippets

    override fun getScrollToPositionLD(): LiveData<Int> = scrollPosition

    override fun getSmoothScrollToPositionLD(): LiveData<Int> = smoothScrollPosition

    override fun getDismissScreen(): LiveData<Boolean> = dismissScreen

    override fun getListingsLottieLD(): LiveData<String> = listingsLottieUrl

    override fun getListingsLottieVisibilityLD(): LiveData<Boolean> = listingsLottieVisible

    override fun getConfettiLD(): LiveData<Boolean> = confetti

    override fun getTipRiderEvent(): LiveData<EventWrapper<ActionItemData>> = tipRider

    override fun getScrollToTopEvent(): LiveData<EventWrapper<Unit>> = scrollToTop

    override fun getScratchCardEvent(): LiveData<EventWrapper<Unit>> = scratchCard

    override fun getBottomSheetTypeLD(): LiveData<String> = bottomSheetType

    override fun getGoldFlowError(): LiveData<String> = goldFlowError

    override fun getRefreshAdapterEvent(): LiveData<EventWrapper<Unit>> = refreshAdapter

    override fun getShowFailureToast(): LiveData<EventWrapper<String>> = failureToast

    override fun getNotifyItemChangeOnAdapter(): LiveData<EventWrapper<Int>> = itemChanged

    override fun getRemoveItemEvent(): LiveData<EventWrapper<Int>> = itemRemoved

    override fun getItemInsertedEvent(): LiveData<EventWrapper<Int>> = itemInserted

    override fun getNativeAlertDialogEventLiveData(): LiveData<EventWrapper<ActionItemData>> = nativeAlertDialog

    override fun getCalculateRvChildVisibilityPercentEvent(): LiveData<Unit> = recalculateVisibility

    override fun getTopSeparatorVisibilityLD(): LiveData<Boolean> = topSeparatorVisible

    override fun getHideTopGradientEvent(): LiveData<EventWrapper<Unit>> = hideTopGradient

    override fun getBottomSheetTopGradientData(): LiveData<List<Int>?> = topGradientColors

    override fun getUpdateGradientHeightWithSlideOffsetLD(): LiveData<Int> = topGradientHeight

    /**
     * Returns a snapshot of the current colour, which is null until one is posted.
     * [getRvBackgroundColorUpdateLD] gives observers the later changes.
     */
    override fun getRvBackgroundColor(): Int? = rvBackgroundColor.value

    override fun getRvBackgroundColorUpdateLD(): LiveData<Int> = rvBackgroundColor

    override fun getBottomPaddingLD(): LiveData<Int> = bottomPadding

    override fun getActionItemEvent(): LiveData<ActionItemData> = actionItem

    /** Records the type asked for, which the sheet observes. */
    override fun handleBottomSheetType(
        bottomSheetType: String,
        list: ArrayList<*>?,
    ) {
        // The parameter has the same name as the field, so the field is reached through this.
        // Writing .value requires the main thread.
        this.bottomSheetType.value = bottomSheetType
    }

    override fun setRiderMovementTracking(isActive: Boolean) {
        // This plain property has no observers, so readers see the new value only when they next
        // check it.
        isRiderMovementTracked = isActive
    }
}
