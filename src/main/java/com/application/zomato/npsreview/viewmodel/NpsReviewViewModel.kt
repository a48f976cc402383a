package com.application.zomato.npsreview.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The NPS review page's model: the loads of the review's pages that the page is asked to run. */
class NpsReviewViewModel : ViewModel() {
    /** Each value asks the page to load the review (again). */
    val loadEvent = MutableLiveData<Unit>()

    /** The error state's retry: loads the review again. */
    fun retry() {
        loadEvent.value = Unit
    }
}
