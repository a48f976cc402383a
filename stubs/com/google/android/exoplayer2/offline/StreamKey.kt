// Stands for ExoPlayer's StreamKey (com.google.android.exoplayer2.offline.StreamKey): which stream
// of a media item (period, group, stream index) is to be played; its bundle keeps the three
// indexes under the FIELD_ keys.
package com.google.android.exoplayer2.offline

import com.google.android.exoplayer2.Bundleable

data class StreamKey(val periodIndex: Int, val groupIndex: Int, val streamIndex: Int) : Bundleable {
    companion object {
        const val FIELD_PERIOD_INDEX = "0"
        const val FIELD_GROUP_INDEX = "1"
        const val FIELD_STREAM_INDEX = "2"
    }
}
