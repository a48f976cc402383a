/*
 * Checks under Robolectric that t0 adds the app's NetworkHeaders to a video DataSpec's own request
 * headers, and that t0().f gives back the spec's URI string.
 */
package androidx.camera.camera2.internal

import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSpec
import com.zomato.commons.network.NetworkHeaders
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class T0Test {

    @After
    fun clearHeaders() {
        // NetworkHeaders.headers is process-wide state, so clearing it after each test stops this
        // test's map from leaking into other tests that read it.
        NetworkHeaders.headers = null
    }

    @Test
    fun videoRequestsCarryTheAppHeadersAndAreCachedUnderTheirUri() {
        NetworkHeaders.headers = mapOf("X-Client" to "app")
        val spec = t0().a(DataSpec(Uri.parse("https://v.example/a.mp4"), mapOf("Range" to "0-")))
        // The expected map is the union of both: Range kept from the spec and X-Client added from
        // NetworkHeaders.
        assertEquals(mapOf("Range" to "0-", "X-Client" to "app"), spec.httpRequestHeaders)
        assertEquals("https://v.example/a.mp4", t0().f(spec))
    }
}
