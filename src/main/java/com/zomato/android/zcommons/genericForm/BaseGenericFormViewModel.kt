package com.zomato.android.zcommons.genericForm

import androidx.lifecycle.ViewModel

/** The base of a generic form page's view model; the page's failure view retries through it. */
abstract class BaseGenericFormViewModel : ViewModel() {
    abstract fun onRetryClicked()
}
