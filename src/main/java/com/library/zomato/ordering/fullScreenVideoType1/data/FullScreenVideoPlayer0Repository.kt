package com.library.zomato.ordering.fullScreenVideoType1.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.fullScreenVideoType1.data.models.FullScreenVideoPageData

/** The full-screen video page's data: the page data it was opened with (null when none was given). */
class FullScreenVideoPlayer0Repository(private val pageData: FullScreenVideoPageData?) {

    val pageDataLD: LiveData<FullScreenVideoPageData?> = MutableLiveData(pageData)

    /** Gives the page its data again (a retry shows the page anew). */
    fun provideData() {
        (pageDataLD as MutableLiveData).value = pageData
    }
}
