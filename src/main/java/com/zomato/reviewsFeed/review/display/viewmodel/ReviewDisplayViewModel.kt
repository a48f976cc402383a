package com.zomato.reviewsFeed.review.display.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.annotations.SerializedName
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The review page's view model, shared with the review list inside it: each load of the list
 * ([listUpdateLD]: the items, and whether more pages follow) and the page's look ([pageConfigLD]).
 */
class ReviewDisplayViewModel : ViewModel() {
    val listUpdateLD = MutableLiveData<Pair<Resource<List<UniversalRvData>>, Boolean>>()
    val pageConfigLD = MutableLiveData<PageConfig?>()

    /** The page's look: its background colour. */
    class PageConfig(@SerializedName("bg_color") val bgColor: ColorData? = null) : Serializable
}
