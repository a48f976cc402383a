/*
 * Adapts a ViewModel into a one-argument Function whose behaviour depends on mode. Mode 0 pushes
 * an ActionItemData input into the HomeViewModel's action LiveData. Any other mode reads a
 * Resource of AlertData into the Crystal view model's LiveData.
 */
package com.application.zomato.tabbed.home

import androidx.arch.core.util.Function
import androidx.lifecycle.ViewModel
import com.zomato.commons.common.DataWrapper
import com.zomato.commons.network.Resource
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ActionResourceMapper(val viewModel: ViewModel, val mode: Int) : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? {
        return when (mode) {
            // A null input skips the update and returns null; otherwise the same item is set and
            // returned.
            MODE_HOME_FEED -> (viewModel as HomeViewModel).let { model ->
                (input as ActionItemData?)?.apply {
                    model.actionLiveData.value = this
                }
            }
            else -> {
                // Crystal alert resource
                val resource = input as Resource<AlertData?>
                (viewModel as CrystalFragmentV2VMImpl).run {
                    // Only SUCCESS and LOADING touch LiveData; other statuses leave it unchanged
                    // but still return the data.
                    when (resource.status) {
                        Resource.Status.SUCCESS -> {
                            alertLiveData.setValue(DataWrapper(resource.data))
                            updateLoaderState(false, null)
                        }
                        Resource.Status.LOADING -> loadingLiveData.setValue(DataWrapper(true))
                        else -> Unit
                    }
                    return@run resource.data
                }
            }
        }
    }

    private companion object {

        const val MODE_HOME_FEED = 0
    }
}
