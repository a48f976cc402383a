package com.zomato.android.zcommons.genericForm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The base of a generic form page's view model; the page's failure view retries through it. */
abstract class BaseGenericFormViewModel : ViewModel() {
    abstract fun onRetryClicked()

    /** Turns true when the page is to close; gets each action the page is to run. */
    val dismissPage: MutableLiveData<Boolean> = MutableLiveData()
    val updateClickLiveData: MutableLiveData<ActionItemData> = MutableLiveData()
}
