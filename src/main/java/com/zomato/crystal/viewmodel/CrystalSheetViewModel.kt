/*
 * Defines the contract between the crystal bottom sheet and its view model. The view model exposes
 * one LiveData channel per UI effect, such as errors, navigation, calls, toasts, alerts, deeplinks
 * and ratings, and the sheet observes them. The sheet in turn calls the functions below to refresh
 * data, scroll, track events and resize itself. Data reaches the UI through the fields and
 * commands come back through the methods. The only writable property is bottomSheetHeight, which
 * any holder of the reference can set.
 */
package com.zomato.crystal.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.refreshAction.data.RefreshCrystalPageData
import com.zomato.commons.common.DataWrapper
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.crystal.util.RVType
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.organisms.snippets.crystal.data.DishRatingSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenTipCartAction
import com.zomato.ui.lib.snippets.SnippetResponseData

interface CrystalSheetViewModel {
    val errorLiveData: MutableLiveData<Int>
    /**
     * Through this star-projected type the channel can only be observed. Kotlin gives setValue a
     * Nothing parameter for MutableLiveData<*>, so posting a value needs the concrete type in the
     * implementation.
     */
    val navigationLiveData: MutableLiveData<*>
    val closeLiveData: MutableLiveData<Unit>
    val callLiveData: MutableLiveData<String>
    val tipLiveData: MutableLiveData<*>
    val chatLiveData: MutableLiveData<*>
    val toastLiveData: MutableLiveData<String>
    val cartLiveData: MutableLiveData<*>
    val trackingLiveData: MutableLiveData<Unit>
    val backPressLiveData: MutableLiveData<Unit>
    val helpLiveData: MutableLiveData<*>
    val paymentLiveData: MutableLiveData<*>
    val carouselLiveData: MutableLiveData<Unit>
    val alertLiveData: MutableLiveData<*>
    val mapLiveData: MutableLiveData<*>
    val deeplinkLiveData: MutableLiveData<String>
    val ratingLiveData: MutableLiveData<*>
    val retryLiveData: MutableLiveData<*>
    /**
     * This is nullable here, and CrystalTabData narrows it to a non-null Int when it merges this
     * interface with the others.
     */
    val selectedTabIndex: Int?
    var bottomSheetHeight: Int
    val nativeAlertDialogEventLiveData : LiveData<DataWrapper<AlertActionData>>
    val bottomSheetTopGradientData: MutableLiveData<GradientColorData>
    val showFailureToast : LiveData<DataWrapper<Boolean>>
    val calculateRvChildVisibilityPercentEvent : LiveData<Void>
    val isPollingActive: Boolean
    val notifyItemChangeOnAdapter: LiveData<DataWrapper<UniversalRvData?>>
    val updateGradientHeightWithSlideOffsetLD : MutableLiveData<Float>
    val mergedLiveData : MediatorLiveData<Void>
    val currentBottomsheetState : Int
    val isBottomSheetDragEnabled : Boolean
    val refreshEvent : SingleLiveEvent<*>
    val tipRiderEvent : LiveData<DataWrapper<OpenTipCartAction>>
    val modifyBottomSheetHeight : MutableLiveData<Boolean>
    val actionLiveData : LiveData<ActionItemData>
    fun mapSnippetToRvData(snippet: SnippetResponseData?): List<UniversalRvData>
    fun updateCarouselItems(carouselId: String,items : ArrayList<UniversalRvData?>)
    /**
     * Unlike updateCarouselItems, this takes a carousel id that may be null and also a snap
     * position for the new items.
     */
    fun appendRvItems(carouselId: String?,items : ArrayList<UniversalRvData?>,snapPosition:Int)
    fun onVideoCarouselPositionChange(videoItemId : String?, isFullyVisible : Boolean, playTime : Long)
    fun refreshPage()
    fun openDeeplink(deeplinkUrl: String)
    /**
     * PollingRunnable calls this with false and null on each poll, so both the sheet-action flag
     * and the refresh payload must cope with those values.
     */
    fun refreshData(isBottomSheetAction: Boolean, refreshData: RefreshCrystalPageData?)
    fun scrollToPosition(position: Int, smoothScroll: String?)
    fun trackEventWithParams(eventName : String,source : String?,params : HashMap<String,Any>)
    fun setShowLoader(isFullScreen: Boolean?)
    /**
     * This receives the action together with the row's data, its RVType and the adapter callback,
     * and returns a Boolean result to the caller.
     */
    fun handleRvItemAction(actionItem: ActionItemData?, universalRvData: UniversalRvData?,type: RVType?,adapterCallback : ActionCallback?) : Boolean
    fun hideBottomSheet()
    fun showDishRatingSheet(bottomSheetData: DishRatingSnippetData)
    fun updateItemSlideOffset(universalData: UniversalRvData, slideOffset : Float)
    fun calculatePeekHeight(): Int
    fun showSnackBar(message : String)
    fun trackAudioViewClickEvent(orderId: String)
    fun toggleCarouselAutoScroll(actionItem: ActionItemData?)
    fun updateCarousalGalleryCurrentItemId(id: String?, isFullyVisible: Boolean?)
}
