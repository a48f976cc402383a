package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.application.zomato.tabbed.fragment.ResultMapper
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo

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
        var playbackInfo: PlaybackInfo? = null
    }

    var videoControlsVM: VideoControlsVM? = null

    /** How the player is laid out: the screen's [aspectRatio] and [orientation]; [refresh] hands them to [layoutLD]. */
    class LayoutData {
        var aspectRatio = 0f
        var orientation = 0
        val layoutLD = MutableLiveData<LayoutData>()

        fun refresh() {
            layoutLD.value = this
        }
    }

    val data = LayoutData()

    /** The call of the loaded video that runs once it has played far enough, and the action that follows it ([com.zomato.ui.atomiclib.data.action.ApiCallActionData.successAction]). */
    var thresholdAction: ApiCallActionData? = null

    /** The page's load; [videoDataLD] is its video once loaded (mapped by ResultMapper kind 5). */
    val pageDataLD = MutableLiveData<Resource<FullScreenVideoPlayer1Data>>()

    @Suppress("UNCHECKED_CAST")
    val videoDataLD = Transformations.map(pageDataLD as LiveData<Any?>,
        ResultMapper(this, 5))

    /** The page's tracking (its video's), from the page data. */
    var pageTrackingData: FullScreenVideoPlayer1TrackingData? = null

    fun getTrackingData(): FullScreenVideoPlayer1TrackingData? = pageTrackingData

    /** The page's tracking rows, for the app's and CleverTap's trackers. */
    class FullScreenVideoPlayer1TrackingData(
        private val trackingDataList: List<TrackingData>? = null,
        private val cleverTapTrackingDataList: List<TrackingData>? = null
    ) {
        fun getTrackingDataList() = trackingDataList
        fun getCleverTapTrackingDataList() = cleverTapTrackingDataList
    }

    companion object {
        @JvmField
        val STATIC_INIT_VALUE: Int = 0
    }
}
