package com.zomato.crystal.viewmodel

import com.zomato.crystal.data.MapData

import androidx.lifecycle.LiveData
import com.zomato.commons.common.EventWrapper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.data.VisibilityTrackedData

/**
 * The order-tracking bottom sheet's view model: what its list shows and the one-shot events
 * (wrapped in [EventWrapper]) that it reacts to.
 */
interface CrystalViewModel : CrystalInteractionViewModel {
    /** The items of the sheet's list. */
    fun getSnippetLD(): LiveData<List<UniversalRvData>>

    fun getScrollToPositionLD(): LiveData<Int>

    fun getSmoothScrollToPositionLD(): LiveData<Int>

    /** True closes the whole screen. */
    fun getDismissScreen(): LiveData<Boolean>

    /** The URL of the animation shown over the list. */
    fun getListingsLottieLD(): LiveData<String>

    fun getListingsLottieVisibilityLD(): LiveData<Boolean>

    /** Each value plays the confetti once. */
    fun getConfettiLD(): LiveData<Boolean>

    /** The rider-tip action to open. */
    fun getTipRiderEvent(): LiveData<EventWrapper<ActionItemData>>

    fun getScrollToTopEvent(): LiveData<EventWrapper<Unit>>

    /** Shows the scratch card. */
    fun getScratchCardEvent(): LiveData<EventWrapper<Unit>>

    /** The bottom sheet type last asked for. */
    fun getBottomSheetTypeLD(): LiveData<String>

    /** The message of a failed membership step. */
    fun getGoldFlowError(): LiveData<String>

    fun getRefreshAdapterEvent(): LiveData<EventWrapper<Unit>>

    /** The message to show in a toast. */
    fun getShowFailureToast(): LiveData<EventWrapper<String>>

    /** Adapter positions that changed, were removed and were inserted. */
    fun getNotifyItemChangeOnAdapter(): LiveData<EventWrapper<Int>>

    fun getRemoveItemEvent(): LiveData<EventWrapper<Int>>

    fun getItemInsertedEvent(): LiveData<EventWrapper<Int>>

    /** The alert action to show as a native dialog. */
    fun getNativeAlertDialogEventLiveData(): LiveData<EventWrapper<ActionItemData>>

    /** Asks the sheet to report its completely visible items again. */
    fun getCalculateRvChildVisibilityPercentEvent(): LiveData<Unit>

    fun getTopSeparatorVisibilityLD(): LiveData<Boolean>

    fun getHideTopGradientEvent(): LiveData<EventWrapper<Unit>>

    /** The colours of the gradient above the sheet; null hides it. */
    fun getBottomSheetTopGradientData(): LiveData<List<Int>?>

    /** The gradient's height in pixels as the sheet slides. */
    fun getUpdateGradientHeightWithSlideOffsetLD(): LiveData<Int>

    /** The list's background colour, its changes, and its bottom padding in pixels. */
    fun getRvBackgroundColor(): Int?

    fun getRvBackgroundColorUpdateLD(): LiveData<Int>

    fun getBottomPaddingLD(): LiveData<Int>

    /** An action for the sheet to handle. */
    fun getActionItemEvent(): LiveData<ActionItemData>

    /** The restaurant of the order shown; null before the first answer. */
    val resId: String?

    /** The map part of the order (its directions button, offers); null when the order has no map. */
    val crystalMapLiveData: LiveData<MapData>

    /** Whether the order shows its map. */
    fun getMapVisibilityLiveData(): LiveData<Boolean>

    /**
     * The sheet's items, given again each time its list settles after a layout or a scroll, so
     * that the items now completely on screen can be reported (called off the main thread).
     */
    fun notifyCompletelyVisibleItems(items: List<UniversalRvData>)

    /**
     * [data]'s row now shows [percentage] (0 to 100) of itself inside the list: the row keeps its new
     * share, and the first time it shows whole its impression is reported.
     */
    fun onItemVisibilityChanged(data: VisibilityTrackedData, percentage: Float) {
        if (percentage >= 100f && data.visibilityPercentage < 100f) {
            AtomicInit.providerHolder?.getTrackingProvider()?.trackEvent(data, "impression")
        }
        data.visibilityPercentage = percentage
    }
}
