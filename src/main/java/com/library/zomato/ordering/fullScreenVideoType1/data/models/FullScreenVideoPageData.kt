package com.library.zomato.ordering.fullScreenVideoType1.data.models

import android.os.Parcel
import android.os.Parcelable
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data

/**
 * What the full-screen video page shows: the video with its controls, played from
 * [playbackInfo]'s position. Handed to the page in its arguments under "FullScreenVideoPageData".
 */
class FullScreenVideoPageData(
    val videoData: VideoAllControlsType1Data?,
    val playbackInfo: PlaybackInfo = PlaybackInfo(),
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(videoData)
        dest.writeLong(playbackInfo.resumePosition)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FullScreenVideoPageData> {
        override fun createFromParcel(source: Parcel) =
            FullScreenVideoPageData(source.readSerializable() as? VideoAllControlsType1Data, PlaybackInfo(source.readLong()))

        override fun newArray(size: Int) = arrayOfNulls<FullScreenVideoPageData>(size)
    }
}
