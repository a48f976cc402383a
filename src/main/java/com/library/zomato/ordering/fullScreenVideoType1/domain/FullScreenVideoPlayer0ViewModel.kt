package com.library.zomato.ordering.fullScreenVideoType1.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.fullScreenVideoType1.data.FullScreenVideoPlayer0Repository
import com.library.zomato.ordering.fullScreenVideoType1.data.models.FullScreenVideoPageData

/** The full-screen video page's view model: its page data, and the video that plays it. */
class FullScreenVideoPlayer0ViewModel(repo: FullScreenVideoPlayer0Repository) : ViewModel() {

    /** What gives the page its data. */
    val dataProvider: FullScreenVideoPlayer0Repository = repo

    val pageData: LiveData<FullScreenVideoPageData?> = repo.pageDataLD

    /**
     * The video being played: made by the page's observer (FullScreenVideoObserver) on the first
     * page data, kept across view re-creations, released with this model.
     */
    var videoSnippetVM: FullScreenVideoSnippetVM? = null

    /** The video's controls: [onCloseClick] runs on a tap on their close button. */
    class VideoControlsVM {
        var onCloseClick: (() -> Unit)? = null
    }

    var videoControlsVM: VideoControlsVM? = null

    override fun onCleared() {
        videoSnippetVM?.releaseVideo()
        videoSnippetVM = null
    }
}
