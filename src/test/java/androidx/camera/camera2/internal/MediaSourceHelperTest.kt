/*
 * Checks two MediaSourceHelper paths. resolveDataSpec adds the app-wide NetworkHeaders to a
 * DataSpec's own request headers. fromBundle rebuilds an n0 from a bundle's list of group bundles,
 * and gives an n0 with no groups for an empty bundle.
 */
package androidx.camera.camera2.internal

import android.net.Uri
import android.os.Bundle
import com.google.android.exoplayer2.source.m0
import com.google.android.exoplayer2.source.n0
import com.google.android.exoplayer2.upstream.DataSpec
import com.zomato.commons.network.NetworkHeaders
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaSourceHelperTest {

    @After
    fun clearHeaders() {
        // NetworkHeaders.headers is global state, so it is cleared after each test to keep this
        // header out of later tests.
        NetworkHeaders.headers = null
    }

    @Test
    fun videoRequestsCarryTheAppHeadersAndTrackGroupsComeBackFromTheirBundle() {
        NetworkHeaders.headers = mapOf("X-Client" to "app")
        val helper = MediaSourceHelper()

        val spec = helper.resolveDataSpec(DataSpec(Uri.parse("https://v.example/a.flv"), mapOf("Range" to "0-")))
        // Map equality ignores order, so this checks that the request's own Range header and the
        // added X-Client header are both present, with nothing else.
        assertEquals(mapOf("Range" to "0-", "X-Client" to "app"), spec.httpRequestHeaders)

        val groups = arrayListOf(Bundle().apply { putString(m0.KEY_ID, "video") })
        val restored = helper.fromBundle(Bundle().apply { putParcelableArrayList(n0.e, groups) }) as n0
        assertEquals(listOf("video"), restored.groups.map { it.id })
        // A bundle without the list key still yields an n0, holding zero groups rather than null.
        assertEquals(0, (helper.fromBundle(Bundle()) as n0).groups.size)
    }
}
