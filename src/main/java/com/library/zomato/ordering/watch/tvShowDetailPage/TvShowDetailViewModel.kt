package com.library.zomato.ordering.watch.tvShowDetailPage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A show's detail page: its back button's tap closes the page ([closePage] turns true). */
class TvShowDetailViewModel : ViewModel() {
    val closePage: MutableLiveData<Boolean> = MutableLiveData()

    /** Where the page's data is held. */
    val repository = TvShowDetailRepository()

    fun onBackClicked() {
        closePage.value = true
    }
}
