package com.library.zomato.ordering.watch.tvShowDetailPage

import androidx.camera.camera2.internal.e1
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel

/** A show's detail page: its back button's tap closes the page ([closePage] turns true). */
class TvShowDetailViewModel : ViewModel() {
    val closePage: MutableLiveData<Boolean> = MutableLiveData()

    /** Where the page's data is held. */
    val repository = TvShowDetailRepository()

    /** What the header's share button shares: the loaded page's share data, mapped by [e1] (kind 2); null until it loads. */
    val shareDataLiveData: LiveData<Any?> = repository.pageDataLiveData.map { e1(2).apply(it) }

    fun onBackClicked() {
        closePage.value = true
    }
}
