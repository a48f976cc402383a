/*
 * Tests NotificationPermissionFragment, shown through showDialog under TAG, and the top-level push
 * permission helpers. Answers reach a PermissionDecisionCallback that records granted or denied,
 * and tracking is read back from ShadowLog under the Jumbo and app_notification_events tags. Below
 * API 33 the dialog sends the user to notification settings instead of requesting
 * POST_NOTIFICATIONS, so tests change Build.VERSION.SDK_INT by reflection. The helpers keep the
 * asked flag and its timestamp in BasePreferencesManager.
 */
package com.zomato.notifications.permission

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.zomato.commons.helpers.BasePreferencesManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class NotificationPermissionFragmentTest {

    /**
     * Each callback answer is appended in order, so one test can check the outcome of several
     * dialogs.
     */
    private val answers = mutableListOf<String>()
    private val callback = object : PermissionDecisionCallback {
        override fun onPermissionGranted() { answers += "granted" }
        override fun onPermissionDenied() { answers += "denied" }
    }

    @After
    fun restoreSdk() = setSdk(35)

    private fun setSdk(sdk: Int) = ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)

    /**
     * Fragment transactions and dismissals run on the main looper, so tests idle it before reading
     * state.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun show(message: String? = null): Pair<AppCompatActivity, NotificationPermissionFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        NotificationPermissionFragment.showDialog(activity.supportFragmentManager, callback, NotificationPermissionFragmentData(message))
        idle()
        return activity to activity.supportFragmentManager.findFragmentByTag(NotificationPermissionFragment.TAG) as NotificationPermissionFragment
    }

    /**
     * Jumbo entries are cut to their first word, the event name. app_notification_events entries
     * keep the full message with its source.
     */
    private fun events() = ShadowLog.getLogsForTag("Jumbo").map { it.msg.substringBefore(' ') } +
        ShadowLog.getLogsForTag("app_notification_events").map { it.msg }

    @Test
    fun theDialogRecordsItsAskRequestsThePermissionAndHandsAGrantToTrackerAndCallback() {
        val (activity, fragment) = show("Know when your order arrives")
        val view = fragment.requireView()
        assertTrue(fragment.requireDialog().isShowing)
        // The dialog cannot be cancelled by back or an outside tap, so only its buttons close it.
        assertFalse(fragment.isCancelable)
        assertEquals("Know when your order arrives", view.requireViewById<TextView>(R.id.message_box).text.toString())
        assertEquals("Allow", view.requireViewById<TextView>(R.id.positive_button).text.toString())
        assertTrue(BasePreferencesManager.getBoolean("push_permission_asked", false))
        // Showing the dialog already records the ask, before any button is tapped.
        assertTrue(wasPushPermissionAskedRecently())
        assertEquals(listOf("PushPermissionPopupShown", "event_name_permission_request_pop_up_visible source=type_unspecified"), events())

        view.requireViewById<View>(R.id.positive_button).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // Robolectric records the permission request without answering it, so the grant is
        // delivered by hand.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()

        assertEquals(listOf("granted"), answers)
        assertFalse(fragment.isAdded)
        assertFalse(NotificationPermissionFragment.isShowing)
        // Jumbo logs the grant before the dismissal, and the notification events show visible then
        // dismiss.
        assertEquals(
            listOf("PushPermissionPopupShown", "PushPermissionGranted", "PushPermissionPopupDismissed",
                "event_name_permission_request_pop_up_visible source=type_unspecified",
                "event_name_permission_request_pop_up_dismiss source=type_unspecified"),
            events()
        )
    }

    @Test
    fun theNegativeButtonAndARefusedRequestBothCountAsDenied() {
        val (_, fragment) = show()
        // Without a message, the dialog falls back to permission_dialog_message.
        assertEquals(R.string.permission_dialog_message.let(fragment::getString),
            fragment.requireView().requireViewById<TextView>(R.id.message_box).text.toString())
        fragment.requireView().requireViewById<View>(R.id.negative_button).performClick()
        idle()
        assertFalse(fragment.isAdded)

        val (activity, second) = show()
        second.requireView().requireViewById<View>(R.id.positive_button).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()

        assertEquals(listOf("denied", "denied"), answers)
        assertFalse(second.isAdded)
        // The negative button and the refused request each log PushPermissionDenied once.
        assertEquals(2, events().count { it == "PushPermissionDenied" })
    }

    @Test
    fun belowApi33TheDialogPointsAtTheNotificationSettings() {
        // At API 30 the positive button reads Go to settings, and the message gains a line
        // pointing there.
        setSdk(30)
        val (activity, fragment) = show("Know when your order arrives")
        val view = fragment.requireView()
        assertEquals("Go to settings", view.requireViewById<TextView>(R.id.positive_button).text.toString())
        assertEquals("Know when your order arrives\nTurn on notifications for the app there.",
            view.requireViewById<TextView>(R.id.message_box).text.toString())
        view.requireViewById<View>(R.id.positive_button).performClick()
        idle()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertFalse(fragment.isAdded)
        // Opening settings calls neither callback method.
        assertEquals(emptyList<String>(), answers)

        // Without data the dialog keeps its default message.
        NotificationPermissionFragment.showDialog(activity.supportFragmentManager, callback, null)
        idle()
        val bare = activity.supportFragmentManager.findFragmentByTag(NotificationPermissionFragment.TAG) as NotificationPermissionFragment
        assertEquals(activity.getString(R.string.permission_dialog_message),
            bare.requireView().requireViewById<TextView>(R.id.message_box).text.toString())

        val context = RuntimeEnvironment.getApplication()
        // getAppSettingsIntent chooses by SDK. At 30 it gives notification settings with the
        // package extra. At 25 it gives app details with a package URI, and at 35 app details with
        // FLAG_ACTIVITY_NEW_TASK.
        val notificationSettings = getAppSettingsIntent(context)!!
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notificationSettings.action)
        assertEquals(context.packageName, notificationSettings.getStringExtra(Settings.EXTRA_APP_PACKAGE))

        setSdk(25)
        val oldSettings = getAppSettingsIntent(context)!!
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, oldSettings.action)
        assertEquals("package:${context.packageName}", oldSettings.dataString)

        setSdk(35)
        val appDetails = getAppSettingsIntent(context)!!
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, appDetails.action)
        assertEquals("package:${context.packageName}", appDetails.dataString)
        assertTrue(appDetails.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun pushPermissionStateAndTheFifteenDayRule() {
        val context = RuntimeEnvironment.getApplication()
        assertFalse(wasPushPermissionAskedRecently())
        // Before any ask, with notifications enabled, the params report push_permission as 1 and
        // push_permission_asked as 0.
        assertEquals(mapOf("push_permission" to "1", "push_permission_asked" to "0"), getPermissionTrackingParams())

        shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        assertTrue(areNotificationsDisabled())
        markPermissionAsked()
        // With notifications disabled and the ask marked, both flags flip, to 0 and 1.
        assertEquals(mapOf("push_permission" to "0", "push_permission_asked" to "1"), getPermissionTrackingParams())

        // A day is 86,400,000 ms. A timestamp 14 days old counts as recent and one 16 days old
        // does not, so the cutoff falls between them.
        val day = 24 * 60 * 60 * 1000L
        BasePreferencesManager.putLong(System.currentTimeMillis() - 14 * day, "push_permission_asked_ts")
        assertTrue(wasPushPermissionAskedRecently())
        BasePreferencesManager.putLong(System.currentTimeMillis() - 16 * day, "push_permission_asked_ts")
        assertFalse(wasPushPermissionAskedRecently())
    }
}
