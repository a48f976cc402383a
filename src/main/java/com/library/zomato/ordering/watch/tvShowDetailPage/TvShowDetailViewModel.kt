package com.library.zomato.ordering.watch.tvShowDetailPage

import androidx.camera.camera2.internal.e1
import com.application.zomato.newRestaurant.viewmodel.RestaurantDataMapper
import com.application.zomato.newRestaurant.viewmodel.RestaurantLoadingMapper
import com.application.zomato.user.drawer.DrawerTextMapper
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

    /** The bottom sheet's title, styled (a [com.zomato.ui.atomiclib.data.text.ZTextData]): mapped by [DrawerTextMapper] (variant 1). */
    val bottomSheetTitle: LiveData<Any?> = repository.pageDataLiveData.map { DrawerTextMapper(1).apply(it) }

    /** The bottom sheet's tab titles, once the page has loaded (null before): mapped by [RestaurantDataMapper] (mode 3). */
    val tabTitles: LiveData<Any?> = repository.pageDataLiveData.map { RestaurantDataMapper(3).apply(it) }

    /** Whether the page is loading: mapped by [RestaurantLoadingMapper] (mode 0). */
    val isLoading: LiveData<Any?> = repository.pageDataLiveData.map { RestaurantLoadingMapper(0).apply(it) }

    fun onBackClicked() {
        closePage.value = true
    }
}
