package com.library.zomato.ordering.fullScreenVideoType1.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.fullScreenVideoType1.data.FullScreenVideoPlayer0Repository
import com.library.zomato.ordering.fullScreenVideoType1.data.models.FullScreenVideoPageData
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM

/** The full-screen video page's view model: its page data, and the video that plays it. */
class FullScreenVideoPlayer0ViewModel(repo: FullScreenVideoPlayer0Repository) : ViewModel() {

    /** What gives the page its data. */
    val dataProvider: FullScreenVideoPlayer0Repository = repo

    val pageData: LiveData<FullScreenVideoPageData?> = repo.pageDataLD

    /** The video being played; set once the page binds its video, released with this model. */
    var videoVM: NonContainerVideoAllControlsType1VM? = null

    override fun onCleared() {
        videoVM?.releaseVideo()
        videoVM = null
    }
}
