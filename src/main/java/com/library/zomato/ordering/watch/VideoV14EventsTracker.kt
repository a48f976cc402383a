package com.library.zomato.ordering.watch

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TablesTracker
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo

/** The watch videos' events. */
object VideoV14EventsTracker {
    /** A tap on the player's close button, where the video was ([playbackInfo]), with the page's tracking rows. */
    @JvmStatic
    fun trackCloseClick(playbackInfo: PlaybackInfo?, trackingDataList: List<TrackingData>?, cleverTapTrackingDataList: List<TrackingData>?) {
        Jumbo.trackEvent(TablesTracker.Builder().apply {
            eventName = "video_close_tap"
            payload = "position=${playbackInfo?.resumePosition ?: 0} rows=${trackingDataList.orEmpty().size + cleverTapTrackingDataList.orEmpty().size}"
        }.build())
    }
}
