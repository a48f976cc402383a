/*
 * Checks how the home snaps to the device's last GPS reading. Before each test,
 * LocationSnappingTracker.snappedLocConfig is cleared and fine location permission is granted. A
 * fixed last-known location is then installed on the shadow LocationManager. The tests read the
 * stored snap, either after startup or after a direct fetchLocation call. SnappingAccuracyFilter
 * decides whether a reading is accurate enough, and the last test pins down its comparison rules.
 */
package com.application.zomato.tabbed.home

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.application.zomato.AppLauncher
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitHelper
import com.zomato.library.locations.tracking.LocationSnappingTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeLocationCallbacksTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Clears the shared snap so each assertion sees only this test's result.
        LocationSnappingTracker.snappedLocConfig = null
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * Enables GPS and installs a reading at 28.5, 77.2 with the given accuracy and the current
     * time as the last known location. It returns the reading so it can be checked by identity.
     */
    private fun deviceLocation(accuracy: Float): Location {
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        return Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 28.5
            longitude = 77.2
            this.accuracy = accuracy
            time = System.currentTimeMillis()
        }.also { shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, it) }
    }

    @Test
    fun homeStartSnapsToAnAccurateDeviceLocation() {
        val location = deviceLocation(20f)
        AppLauncher.startScreen("")
        val snapped = LocationSnappingTracker.snappedLocConfig!!
        assertEquals(28.5, snapped.latitude!!, 0.0)
        assertEquals(77.2, snapped.longitude!!, 0.0)
        assertEquals(20f, snapped.accuracy!!, 0f)
        // The snap records a 10000 ms window, the same default as in the next test.
        assertEquals(10000L, snapped.time)
        assertSame(location, LocationKitHelper.getInstance().locationStore.lastLocation)
    }

    @Test
    fun aReadingWorseThanTheConfiguredAccuracyRecordsAnEmptySnapWithTheDefaultWindow() {
        deviceLocation(80f)
        val activity = AppLauncher.startScreen("") as HomeActivity
        // The home layout allows 50 m; with no configured time the window is 10 s.
        LocationKitHelper.getInstance().fetchLocation(
            HomeLocationCallbacks(activity, ZomatoLocation.SnappingConfig(50f, null)),
            SnappingAccuracyFilter(ZomatoLocation.SnappingConfig(50f, null))
        )
        val snapped = LocationSnappingTracker.snappedLocConfig!!
        // An 80 m reading fails the 50 m limit, so the snap keeps no coordinates or accuracy but
        // still records the window.
        assertNull(snapped.latitude)
        assertNull(snapped.accuracy)
        assertEquals(10000L, snapped.time)
    }

    @Test
    fun accuracyFilterComparesWholeMetresAndRejectsMissingOrNonPositiveValues() {
        fun reading(accuracy: Float) = Location("gps").apply { this.accuracy = accuracy }
        val filter = SnappingAccuracyFilter(ZomatoLocation.SnappingConfig(25.9f, null))
        // With a 25.9 limit, 25 passes and 25.5 fails, so the limit counts as 25 whole metres. A
        // 0.5 limit likewise counts as 0 and passes nothing, and a null limit, a zero reading and
        // a null reading all fail.
        assertTrue(filter.isAccurate(reading(25f)))
        assertFalse(filter.isAccurate(reading(25.5f)))
        assertFalse(filter.isAccurate(reading(0f)))
        assertFalse(filter.isAccurate(null))
        assertFalse(SnappingAccuracyFilter(ZomatoLocation.SnappingConfig(null, null)).isAccurate(reading(5f)))
        assertFalse(SnappingAccuracyFilter(ZomatoLocation.SnappingConfig(0.5f, null)).isAccurate(reading(0.2f)))
    }
}
