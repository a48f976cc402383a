package com.zomato.crystal.communicator

import androidx.fragment.app.FragmentManager
import com.zomato.crystal.data.CrystalStateProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.interfaces.InteractionProvider

/** What the order-tracking page's parts reach the page through: its order, its state and its actions. */
interface CrystalCommunicator {
    fun getFragmentManager(): FragmentManager?
    val tabId: String
    fun getStateProvider(): CrystalStateProvider?
    fun handleAction(data: ActionItemData?)
    fun setEnabled(enabled: Boolean)
    fun getInteractionProvider(): InteractionProvider?
}
