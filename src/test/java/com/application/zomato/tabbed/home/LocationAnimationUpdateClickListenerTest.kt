/*
 * Installs a tracking provider before each test that records event names and tracked data, and
 * removes it after each test. The first test loads the home and empties the event list. It then
 * makes the app update manager report a finished download, finds the snackbar by walking the
 * window's views, and taps its restart action. The second test calls
 * LocationAnimationUpdateClickListener directly and reads the table name and JSON payload of its
 * tracked tap.
 */
package com.application.zomato.tabbed.home

import android.os.Looper
import com.application.zomato.AppLauncher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.InstallStatus
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.init.providers.AtomicProviderHolder
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingProvider
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationAnimationUpdateClickListenerTest {

    /**
     * Event names in call order, from both trackEvent and trackData.
     */
    private val events = mutableListOf<String>()
    /**
     * The data passed to trackData, including null entries.
     */
    private val trackedData = mutableListOf<BaseTrackingData?>()

    @Before
    fun tracking() {
        AtomicInit.providerHolder = object : AtomicProviderHolder {
            override fun getTrackingProvider(): TrackingProvider = object : TrackingProvider {
                override fun trackEvent(data: Any?, eventName: String) {
                    events += eventName
                }

                override fun trackData(data: BaseTrackingData?, eventName: String, extra: Any?) {
                    trackedData += data
                    events += eventName
                }
            }
        }
    }

    @After
    fun noTracking() {
        AtomicInit.providerHolder = null
    }

    @Test
    fun aDownloadedUpdateIsOfferedOnHomeAndItsRestartInstallsIt() {
        AppLauncher.serveHomeLayout()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { AppLauncher.awaitHome(it) }
        // Only the update's events count: what the loaded home tracked goes.
        shadowOf(Looper.getMainLooper()).idle()
        events.clear()
        // The cast succeeds only when the factory returns a StandInAppUpdateManager; the test
        // drives its download and install state directly.
        val store = AppUpdateManagerFactory.create(RuntimeEnvironment.getApplication()) as AppUpdateManagerFactory.StandInAppUpdateManager

        store.downloadCompletes()
        // Runs the posted listener callbacks, so the snackbar is on screen before it is searched
        // for.
        shadowOf(Looper.getMainLooper()).idle()

        val bar = findBar(home.window.decorView)!!
        assertEquals("An update has been downloaded", bar.requireViewById<TextView>(R.id.snackbar_text).text.toString())
        bar.requireViewById<View>(R.id.snackbar_action).performClick()

        assertEquals(InstallStatus.INSTALLED, store.installStatus)
        // A listener count of 0 shows the install listener was unregistered once the update
        // installed.
        assertEquals(0, store.listenerCount)
        // An exact list: the download event and then the success event, with nothing tracked in
        // between.
        assertEquals(listOf("inAppUpdate_downloaded", "inAppUpdate_success_aerobar"), events)
    }

    /**
     * A depth-first search of the view tree that returns the first SnackbarLayout found, or null.
     */
    private fun findBar(view: View): View? = when (view) {
        is Snackbar.SnackbarLayout -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findBar(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theLocationAnimationTapIsTrackedWithItsPageSource() {
        LocationAnimationUpdateClickListener(0).onClick(View(RuntimeEnvironment.getApplication()))

        assertEquals(listOf("tap"), events)
        val row = trackedData.single()!!.trackingDataList!!.single()
        assertEquals("location_general_events", row.tableName)
        // The tap event name holds a JSON string, which is parsed here to read its fields.
        val payload = JSONObject(row.eventNames!!.tap!!)
        assertEquals("LocationLottieAnimationTapped", payload.getString("event_name"))
        assertEquals("LocationPermissionPage", payload.getString("page_source"))
    }
}
