/*
 * Exposes the view model's tabId through CrystalCommunicator while every other member returns null
 * or does nothing, so callers get no fragment manager, state provider or interaction provider, and
 * actions and enable calls are dropped.
 */
package com.zomato.crystal.v3.viewmodel

import androidx.fragment.app.FragmentManager
import com.zomato.crystal.communicator.CrystalCommunicator
import com.zomato.crystal.data.CrystalStateProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.interfaces.InteractionProvider

class CrystalCommunicatorAdapter(private val viewModel: CrystalFragmentV3VMImpl) :
    CrystalCommunicator {
    override fun getFragmentManager(): FragmentManager? = null

    override val tabId: String
        get() = viewModel.tabId

    override fun getStateProvider(): CrystalStateProvider? = null
    override fun handleAction(data: ActionItemData?) {}
    override fun setEnabled(enabled: Boolean) {}

    override fun getInteractionProvider(): InteractionProvider? = null

}
