package com.library.zomato.ordering.watch.tvShowDetailPage

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource

/** Holds a show's detail page as it loads ([pageDataLiveData]: loading, the page, or the error). */
class TvShowDetailRepository {
    val pageDataLiveData = MutableLiveData<Resource<TvShowDetailPageData>>()
}
