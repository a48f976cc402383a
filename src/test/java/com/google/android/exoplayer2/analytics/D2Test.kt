/*
 * Checks the camera-idle handling of d_2 built with 13 and a CrystalMapFragmentV3. The follow-up
 * Runnable must not run at once, must run exactly once after 300 ms of main-looper time, and only
 * setOnCameraIdleListener may reach the map. The fragment's GoogleMap wraps a dynamic proxy of
 * IGoogleMapDelegate that records each method name and returns null.
 */
package com.google.android.exoplayer2.analytics

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.zomato.crystal.v3.views.CrystalMapFragmentV3
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class D2Test {

    @Test
    fun theV3MapsIdleCameraRunsItsFollowUpOnceAfterAPauseAndClearsTheIdleListener() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = CrystalMapFragmentV3()
        activity.supportFragmentManager.beginTransaction().add(fragment, "map").commitNow()
        val calls = mutableListOf<String>()
        fragment.googleMap = GoogleMap(Proxy.newProxyInstance(IGoogleMapDelegate::class.java.classLoader,
            arrayOf(IGoogleMapDelegate::class.java)) { _, method, _ -> calls += method.name; null } as IGoogleMapDelegate)
        var ran = 0

        // Straight after onCameraIdle nothing has run, so the follow-up must be posted rather than
        // called.
        d_2(13, fragment, Runnable { ran++ }).onCameraIdle()
        assertEquals(0, ran)
        // Advancing the main looper clock by 300 ms runs whatever was posted within that delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        assertEquals(1, ran)
        // Every map call goes through the recording proxy, so this list holds all of them.
        assertEquals(listOf("setOnCameraIdleListener"), calls)
    }
}
