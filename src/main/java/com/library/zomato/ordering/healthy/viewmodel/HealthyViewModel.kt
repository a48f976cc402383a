package com.library.zomato.ordering.healthy.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.healthy.data.NextPageDataHealthy

/**
 * The healthy flow that the menu screen shares with its customisation sheet: [nextPageLiveData]
 * names the menu that the flow opens next, [resultLiveData] tells whether the sheet's choice was
 * taken (true: the next page may open).
 */
class HealthyViewModel : ViewModel() {
    val nextPageLiveData = MutableLiveData<NextPageDataHealthy?>()

    val resultLiveData = MutableLiveData<Boolean?>()
}
