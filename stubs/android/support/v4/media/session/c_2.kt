// Stands for a shortened Kotlin helper of the shipped app (android.support.v4.media.session.c_2):
// [d] reads a dimension resource through a view's resources; an instance is the creator that
// restores a media item's stream key (ExoPlayer's StreamKey) from its bundle.
package android.support.v4.media.session

import android.os.Bundle
import android.view.View
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.offline.StreamKey

class c_2 : Bundleable.Creator<StreamKey> {
    override fun fromBundle(bundle: Bundle): StreamKey = StreamKey(
        bundle.getInt(StreamKey.FIELD_PERIOD_INDEX, 0),
        bundle.getInt(StreamKey.FIELD_GROUP_INDEX, 0),
        bundle.getInt(StreamKey.FIELD_STREAM_INDEX, 0),
    )

    companion object {
        @JvmStatic
        fun d(view: View, dimenRes: Int): Float = view.resources.getDimension(dimenRes)
    }
}
