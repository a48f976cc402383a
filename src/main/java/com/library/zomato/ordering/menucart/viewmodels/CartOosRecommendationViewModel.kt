package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.data.CartOosRecommendationData
import com.library.zomato.ordering.data.CartSimilarItemsResponse
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.data.action.HeaderData

/** The out-of-stock sheet's state: the similar dishes' answer, the overlay over it and its header. */
class CartOosRecommendationViewModel(
    val repository: Repository,
    val recommendationData: CartOosRecommendationData
) : ViewModel() {

    /** Where the similar dishes' answer arrives. */
    class Repository {
        val similarItemsLiveData = MutableLiveData<Resource<CartSimilarItemsResponse>>()
    }

    val overlayLiveData = MutableLiveData<NitroOverlayData?>()
    val headerLiveData = MutableLiveData<HeaderData?>()

    /** Set once the similar dishes arrived. */
    val similarItemsLoadedLiveData = MutableLiveData<Boolean>()

    fun onSimilarItemsLoaded() {
        similarItemsLoadedLiveData.value = true
    }
}
