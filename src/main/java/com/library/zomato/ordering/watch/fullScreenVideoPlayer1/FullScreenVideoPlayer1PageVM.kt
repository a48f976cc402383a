package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

/**
 * The full-screen video page's view model. Its mappings live in the shared mapper classes, which
 * read [STATIC_INIT_VALUE] first so that this class is initialised before they run.
 */
class FullScreenVideoPlayer1PageVM {
    /** The player's video; a tap on its controls or its play/pause button goes to it. */
    interface VideoViewModel {
        fun onControlsClicked()
        fun onPlayPauseClicked()
    }

    var videoViewModel: SetupViewModel5VideoViewModel1? = null

    /** The video's controls: where the video is ([playbackInfo]). */
    class VideoControlsVM {
        var playbackInfo: com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo? = null
    }

    var videoControlsVM: VideoControlsVM? = null

    /** How the player is laid out: the screen's [aspectRatio] and [orientation]; [refresh] hands them to [layoutLD]. */
    class LayoutData {
        var aspectRatio = 0f
        var orientation = 0
        val layoutLD = androidx.lifecycle.MutableLiveData<LayoutData>()

        fun refresh() {
            layoutLD.value = this
        }
    }

    val data = LayoutData()

    /** The call of the loaded video that runs once it has played far enough, and the action that follows it ([com.zomato.ui.atomiclib.data.action.ApiCallActionData.successAction]). */
    var thresholdAction: com.zomato.ui.atomiclib.data.action.ApiCallActionData? = null

    /** The page's load; [videoDataLD] is its video once loaded (mapped by ResultMapper kind 5). */
    val pageDataLD = androidx.lifecycle.MutableLiveData<com.zomato.commons.network.Resource<FullScreenVideoPlayer1Data>>()

    @Suppress("UNCHECKED_CAST")
    val videoDataLD = androidx.lifecycle.Transformations.map(pageDataLD as androidx.lifecycle.LiveData<Any?>,
        com.application.zomato.tabbed.fragment.ResultMapper(this, 5))

    /** The page's tracking (its video's), from the page data. */
    var pageTrackingData: FullScreenVideoPlayer1TrackingData? = null

    fun getTrackingData(): FullScreenVideoPlayer1TrackingData? = pageTrackingData

    /** The page's tracking rows, for the app's and CleverTap's trackers. */
    class FullScreenVideoPlayer1TrackingData(
        private val trackingDataList: List<com.zomato.ui.atomiclib.uitracking.TrackingData>? = null,
        private val cleverTapTrackingDataList: List<com.zomato.ui.atomiclib.uitracking.TrackingData>? = null
    ) {
        fun getTrackingDataList() = trackingDataList
        fun getCleverTapTrackingDataList() = cleverTapTrackingDataList
    }

    companion object {
        @JvmField
        val STATIC_INIT_VALUE: Int = 0
    }
}
