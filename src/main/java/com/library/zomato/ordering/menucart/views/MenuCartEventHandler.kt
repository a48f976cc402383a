/*
 * Declares what a menu or cart screen's event source must provide: observable state and events,
 * each wrapped in DataWrapper, plus commands for navigation, actions, special instructions and
 * cart or menu refreshes. Views observe the LiveData members and call the functions. Because this
 * is an interface it fixes only signatures, so ordering and threading are up to each
 * implementation.
 */
package com.library.zomato.ordering.menucart.views

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.CartOosRecommendationData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.models.SpecialInstructionResult
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.baseClasses.ScreenEvent
import com.zomato.commons.common.DataWrapper
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.InstructionData
import com.zomato.crystal.data.SpecialInstructionsV2Data
import com.zomato.library.locations.newuser.models.NewUserLocationInitConfig
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.util.HashMap

interface MenuCartEventHandler {
    /**
     * Typed as MutableLiveData, unlike most streams here, so anyone holding the interface can post
     * close events directly.
     */
    val closeScreenEvent: MutableLiveData<DataWrapper<ScreenEvent>>
    val errorEvent: LiveData<DataWrapper<Any>>
    val pageLoadEvent: LiveData<DataWrapper<Any>>
    val emptyStateEvent: LiveData<DataWrapper<Any>>
    val actionItemLiveData: LiveData<DataWrapper<ActionItemData>>
    val instructionsList: LiveData<DataWrapper<List<InstructionData>>>
    val instructionsMap: LiveData<DataWrapper<HashMap<String, InstructionData>>>
    /**
     * Carries no payload (Void), so observers react only to the emission itself.
     */
    val refreshMenu: SingleLiveEvent<Void>
    val resourceStatusLiveData: LiveData<DataWrapper<Resource.Status>>
    /**
     * Also mutable, so callers can write special-instruction results back through the interface.
     */
    val specialInstructionData: MutableLiveData<DataWrapper<SpecialInstructionResult>>

    /**
     * The listener may be null, so implementations must handle opening the selector with no
     * callback.
     */
    fun openOrderScheduleSelector(
        initModel: OrderScheduleSelectorFragment.InitModel,
        listener: OrderScheduleSelectorFragment.Listener?
    )
    fun openGoldPlanPage(initModel: GoldPlanBottomSheetFragment.InitModel)
    fun openLocationSearch(config: LocationSearchActivityStarterConfig)
    fun openNewUserLocation(config: NewUserLocationInitConfig)
    fun openUri(it: Uri)
    fun handleAction(actionData: ActionData?)
    fun closeScreen()
    fun showOosRecommendation(data: CartOosRecommendationData)
    /**
     * The data is nullable, so implementations must handle a call that carries no
     * special-instruction data.
     */
    fun showSpecialInstructions(data: SpecialInstructionsV2Data?)
    fun refreshCart()
    fun refreshMenu()
    fun clearCart()
    fun handleNextAction(data: CartNextActionData)
    fun resetState()
    fun setCartSummaryVisible(isVisible: Boolean, showCartSummary: Int?)
}
