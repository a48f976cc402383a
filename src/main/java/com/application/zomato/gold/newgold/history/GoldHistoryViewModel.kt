package com.application.zomato.gold.newgold.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The gold history page's state: [refresh] asks for the history again ([refreshCount] loads so far). */
class GoldHistoryViewModel : ViewModel() {
    val refreshCount = MutableLiveData(0)

    fun refresh() {
        refreshCount.value = (refreshCount.value ?: 0) + 1
    }
}
