package com.zomato.android.zcommons.genericForm

import androidx.lifecycle.ViewModel

/** The base of a generic form page's view model; the page's failure view retries through it. */
abstract class BaseGenericFormViewModel : ViewModel() {
    abstract fun onRetryClicked()

    /** Turns true when the page is to close; gets each action the page is to run. */
    val dismissPage: androidx.lifecycle.MutableLiveData<Boolean> = androidx.lifecycle.MutableLiveData()
    val updateClickLiveData: androidx.lifecycle.MutableLiveData<com.zomato.ui.atomiclib.data.action.ActionItemData> = androidx.lifecycle.MutableLiveData()
}
