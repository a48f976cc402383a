package com.zomato.dining.resPageV2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The dining restaurant page's view model: the params the page loads with ([pageParams]) and whether its loader shows. */
class ResPageV2ViewModel : ViewModel() {
    private val _pageParams = MutableLiveData<Map<String, String>>()
    val pageParams: LiveData<Map<String, String>> = _pageParams

    val loaderVisible = MutableLiveData<Boolean>()

    /** Loads the page again with [params] over those it loaded with; [showLoader] shows the page's loader meanwhile. */
    fun refreshWithParams(params: Map<String, String>, showLoader: Boolean) {
        loaderVisible.value = showLoader
        _pageParams.value = _pageParams.value.orEmpty() + params
    }
}
