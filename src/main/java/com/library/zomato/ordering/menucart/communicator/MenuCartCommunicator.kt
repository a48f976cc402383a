package com.library.zomato.ordering.menucart.communicator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.models.SpecialInstructionResult
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.zomato.commons.common.EventWrapper
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.InstructionData
import com.zomato.android.zcommons.baseClasses.SharedObjectProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The menu-cart screen's state and events, as its pages read them. */
interface MenuCartCommunicator : SharedObjectProvider {
    fun getDismissEvent(): LiveData<EventWrapper<Any>>?
    fun getActionItemEvent(): LiveData<EventWrapper<ActionItemData>>?
    fun getMenuUpdatedEvent(): LiveData<EventWrapper<Any>>?
    fun getLoaderEvent(): LiveData<EventWrapper<Any>>?
    fun getInstructionResultLiveData(): MutableLiveData<EventWrapper<SpecialInstructionResult>>
    fun getInstructionsListEvent(): LiveData<EventWrapper<List<InstructionData>>>?
    fun getInstructionsMapEvent(): LiveData<EventWrapper<HashMap<String, InstructionData>>>?
    fun onStatusChanged(status: Resource.Status)
    fun getMenuFragment(): MenuFragment?
    fun getSmartMenuFragment(): SmartMenuFragment?
    fun isSmartMenuVisible(): Boolean
    fun isSearchInProgress(): Boolean
    fun isChooseSidesFragmentAdded(): Boolean
    fun isMenuSearchFragmentAdded(): Boolean
    fun isSuborderFlow(): Boolean?
    /** The rows of the cart page on screen. */
    fun getData(): List<UniversalRvData>

    /** An object of type [clazz] that the screen shares with its pages (a view model, a repository), if any. */
    override fun <T> get(clazz: Class<T>): T?
}
