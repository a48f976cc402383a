/*
 * Adds NotificationPermissionsFragment to a bare FragmentActivity after granting notification
 * permission, then runs the main looper. The test checks that the grant was logged under the
 * "Jumbo" tag and that the fragment removed itself.
 */
package com.application.zomato.tabbed.home

import android.Manifest
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TaggedCallbackDispatcherTest {

    @Test
    fun theHomesPermissionRequestTracksTheAnswerAndLeaves() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The log is cleared after the activity setup, so only the fragment's log lines are
        // searched.
        ShadowLog.clear()
        activity.supportFragmentManager.beginTransaction().add(NotificationPermissionsFragment(), "permission").commitNow()
        // Runs the posted work, where the permission result is tracked and the fragment is
        // removed.
        ShadowLooper.idleMainLooper()

        assertTrue(ShadowLog.getLogsForTag("Jumbo").any { "PushPermissionGranted" in it.msg })
        assertNull(activity.supportFragmentManager.findFragmentByTag("permission"))
    }
}
