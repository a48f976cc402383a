/*
 * Checks two behaviours of y1. resolveDataSpec merges the app's NetworkHeaders into a DataSpec's
 * own headers, and fromBundle rebuilds a MediaItem.d_2 from a Bundle keyed by that class's
 * constants. NetworkHeaders is process-wide, so it is cleared after each test.
 */
package androidx.camera.core

import android.net.Uri
import android.os.Bundle
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.upstream.DataSpec
import com.zomato.commons.network.NetworkHeaders
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Y1Test {

    @After
    fun clearHeaders() {
        NetworkHeaders.headers = null
    }

    @Test
    fun requestsCarryTheAppHeadersAndAMediaItemComesBackFromItsBundle() {
        NetworkHeaders.headers = mapOf("X-Client" to "app")
        // The expected headers keep Range from the spec and add X-Client from NetworkHeaders.
        val spec = y1().resolveDataSpec(DataSpec(Uri.parse("https://v.example/a.mp4"), mapOf("Range" to "0-")))
        assertEquals(mapOf("Range" to "0-", "X-Client" to "app"), spec.httpRequestHeaders)

        val video = Uri.parse("https://v.example/b.mp4")
        val bundle = Bundle().apply {
            putParcelable(MediaItem.d_2.i, video)
            putString(MediaItem.d_2.j, "video/mp4")
            // Stream keys go in as a list of nested Bundles, one per key. This one is read back as
            // StreamKey(1, 2, 3) from its period, group and stream index fields.
            putParcelableArrayList(MediaItem.d_2.m, arrayListOf(Bundle().apply {
                putInt(StreamKey.FIELD_PERIOD_INDEX, 1); putInt(StreamKey.FIELD_GROUP_INDEX, 2); putInt(StreamKey.FIELD_STREAM_INDEX, 3)
            }))
        }
        val item = y1().fromBundle(bundle) as MediaItem.d_2
        assertEquals(video, item.uri)
        assertEquals("video/mp4", item.mimeType)
        assertEquals(listOf(StreamKey(1, 2, 3)), item.streamKeys)
        // Absent parts: no DRM or ads configuration, and no subtitles.
        assertNull(item.drmConfiguration)
        assertNull(item.adsConfiguration)
        assertEquals(0, item.subtitleConfigurations.size)
    }
}
