/*
 * Declares the contract for the view model behind the menu cart screen, which must also implement
 * UploadCallback and LocationSearchCommunicator. It exposes the menu and cart repositories,
 * LiveData streams of DataWrapper values and SingleLiveEvent events for the screen to observe. It
 * also declares calls for status changes, actions, activity results, refreshes, gold plan
 * selection and cart saving.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.repo.CartRepo
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.zomato.android.locationkit.fetcher.communicators.LocationSearchCommunicator
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.android.zcommons.uploadManager.UploadCallback
import com.zomato.android.zcommons.baseClasses.ActivityResultData
import com.zomato.commons.common.DataWrapper
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.InstructionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.CoroutineScope

interface MenuCartActivityContract : UploadCallback, LocationSearchCommunicator {
    fun setInstructions(instructions: HashMap<String, InstructionData>)

    val menuCartRepo: MenuCartRepo

    val cartRepository: CartRepo

    val instructionsLiveData: LiveData<DataWrapper<HashMap<String, InstructionData>>>

    /**
     * Because of the star projection, holders of this type can observe the merged stream but
     * cannot set values on it, since setValue would accept only Nothing.
     */
    val mergedLiveData: MediatorLiveData<*>

    val statusLiveData: LiveData<DataWrapper<Resource.Status>>

    /**
     * Nullable, so observers must handle an implementation that offers no action stream.
     */
    val actionLiveData: LiveData<DataWrapper<ActionItemData>>?

    val showDialogEvent: SingleLiveEvent<*>

    val instructionsEvent: LiveData<DataWrapper<MutableList<InstructionData>>>

    val closeEvent: SingleLiveEvent<*>

    val finishEvent: SingleLiveEvent<*>

    val paymentEvent: LiveData<DataWrapper<Any>>

    /**
     * Unlike the other streams, this one is mutable through the contract, and its wrapper may
     * carry a null result.
     */
    val activityResultLiveData: MutableLiveData<DataWrapper<ActivityResultData?>>

    val savedState: Bundle

    fun showMessage(message: String)

    val snackbarEvent: SingleLiveEvent<*>

    fun onStatusChanged(status: Resource.Status)

    fun resolveAction(action: ActionItemData)

    fun onActivityResult(data: ActivityResultData)

    val locationSearchConfig: LocationSearchActivityStarterConfig

    val coroutineScope: CoroutineScope

    fun setProgressVisible(isVisible: Boolean)

    fun onRefreshData(refreshPageData: MenuRefreshPageData?)

    /**
     * Takes a nullable list of any element type; how null is handled is left to the
     * implementation.
     */
    fun updateList(list: ArrayList<*>?)

    fun saveCart()

    fun start()

    val orderEvent: LiveData<DataWrapper<Any>>

    val messageEvent: SingleLiveEvent<*>

    fun onGoldPlanSelected(goldPlanResult: GoldPlanResult)

    val navigationEvent: LiveData<DataWrapper<Any>>

    val successEvent: LiveData<DataWrapper<Any>>

    val isProMembershipAdded: Boolean

    val isLoading: Boolean

    val proSaveAmount: Double

    fun reset()

    fun refreshCart()
}
