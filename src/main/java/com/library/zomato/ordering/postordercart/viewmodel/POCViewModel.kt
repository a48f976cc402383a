package com.library.zomato.ordering.postordercart.viewmodel

import androidx.compose.foundation.text.selection.c_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The post-order cart page's state: its button taps are tracked, and their actions go to [clickActionEvent] for the page to run. */
class POCViewModel : ViewModel() {
    val clickActionEvent = MutableLiveData<ActionItemData>()

    fun onButtonClicked(buttonData: ButtonData) {
        c_2.g?.getTrackingProvider()?.trackButtonClick(buttonData)
    }

    fun handleClickAction(clickAction: ActionItemData?, extra: Any?) {
        clickAction?.let { clickActionEvent.value = it }
    }
}
