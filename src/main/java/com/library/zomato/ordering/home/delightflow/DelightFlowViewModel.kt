package com.library.zomato.ordering.home.delightflow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The delight flow's view model: the model the page opened with ([initModelLD]) and the actions its taps ask the page to run ([actionLD]). */
class DelightFlowViewModel : ViewModel() {
    val actionLD = MutableLiveData<ActionItemData>()
    val initModelLD = MutableLiveData<DelightFlowInitModel?>()

    fun setInitModel(initModel: DelightFlowInitModel?) {
        initModelLD.value = initModel
    }

    fun handleClickAction(action: ActionItemData?) {
        action?.let { actionLD.value = it }
    }
}
