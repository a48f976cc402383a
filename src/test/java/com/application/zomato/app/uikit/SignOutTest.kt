/*
 * Covers the sign-out paths: the home drawer's log-out row with its confirmation dialog, a logout
 * action placed in a drawer's menu, SignOutConfirmedAction invoked directly, and home ending a
 * session that has uid 0 when should_logout_if_user_is_empty is set. Each test saves a
 * UserSession, triggers one path, runs the main looper and checks the token and the uid.
 * assertOpenedStartScreen holds the shared expectations for a sign-out that leads to the start
 * screen: a started ZomatoActivity with its source and fromSplash extras, the success toast, and
 * the old activity finishing.
 */
package com.application.zomato.app.uikit

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.application.zomato.AppLauncher
import com.application.zomato.R
import com.application.zomato.app.ZomatoApp
import com.application.zomato.login.UserSession
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.tabbed.data.HeaderDataProvider
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.user.drawer.DrawerFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.listing.TextListingData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignOutTest {

    /**
     * Runs everything queued on the main looper, so dialog callbacks and queued navigation have
     * happened before the assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The start screen that [activity] opened on sign-out, checked for its extras. */
    private fun assertOpenedStartScreen(activity: Activity, fromSplash: Boolean) {
        // nextStartedActivity consumes the recorded intent, so each sign-out should be checked
        // through this helper only once.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ZomatoActivity::class.java.name, started.component!!.className)
        assertEquals("Logout", started.getStringExtra(ZomatoActivity.EXTRA_SOURCE))
        // The fallback passed is the opposite of the expected value, so a missing extra fails the
        // check instead of passing by default.
        assertEquals(fromSplash, started.getBooleanExtra("fromSplash", !fromSplash))
        assertEquals("Logged out successfully", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theHomeDrawersLogOutRowAsksFirstThenEndsTheSessionAndOpensTheStartScreen() {
        UserSession.save("user-token", 42)
        val home = AppLauncher.startScreen("") as HomeActivity
        // Tapping the home menu opens the drawer, so its log-out row can be found and clicked.
        home.getHomeBinding().homeMenu.performClick()
        val row = home.requireViewById<View>(R.id.drawer_logout)
        assertEquals(View.VISIBLE, row.visibility)

        // Cancelling the confirmation keeps the session.
        row.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        // After the cancel the uid is still 42 and home keeps running.
        assertEquals(42, UserSession.uid)
        assertFalse(home.isFinishing)

        row.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertNull(UserSession.accessToken)
        // Signing out clears the token and resets the uid to 0.
        assertEquals(0, UserSession.uid)
        assertOpenedStartScreen(home, fromSplash = true)
    }

    @Test
    fun aLogoutActionEndsTheSessionAndOpensTheStartScreen() {
        UserSession.save("user-token", 7)
        // A bare FragmentActivity hosts the drawer, so the logout action is tested apart from
        // HomeActivity.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The only menu item carries an ACTION_TYPE_LOGOUT action, so it becomes child 0 of
        // drawer_menu.
        val drawer = DrawerFragment.newInstance(HeaderDataProvider(
            menuItems = listOf(TextListingData(TextData("Log out"), clickAction = ActionItemData(ACTION_TYPE_LOGOUT)))
        ))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, drawer).commitNow()
        // Without show_logout the drawer has no log-out row of its own.
        assertEquals(View.GONE, drawer.requireView().findViewById<View>(R.id.drawer_logout)!!.visibility)

        // No dialog is confirmed on this path: tapping the menu row and idling is enough to end
        // the session.
        drawer.requireView().findViewById<LinearLayout>(R.id.drawer_menu)!!.getChildAt(0).performClick()
        idle()
        assertNull(UserSession.accessToken)
        assertOpenedStartScreen(activity, fromSplash = true)
    }

    @Test
    fun theStartScreenOpensOnlyWhenNoUserIsLeft() {
        UserSession.save("user-token", 7)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // UserSession still holds uid 7 here, so the action only finishes the activity, with no
        // start screen and no toast.
        SignOutConfirmedAction(activity).invoke()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(ShadowToast.getLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun homeEndsASessionWithNoUserOnlyWhenTheFlagAsks() {
        // A guest token with uid 0, before the flag is set, leaves home running and keeps the
        // token.
        UserSession.save("guest-token", 0)
        val kept = AppLauncher.startScreen("") as HomeActivity
        assertFalse(kept.isFinishing)
        assertEquals("guest-token", UserSession.accessToken)

        ZomatoApp.instance.featureDelegate.setBoolean("should_logout_if_user_is_empty", true)
        UserSession.save("user-token", 5)
        // With a real uid of 5, the flag alone does not end the session.
        assertFalse((AppLauncher.startScreen("") as HomeActivity).isFinishing)

        UserSession.save("guest-token", 0)
        // A uid of 0 with the flag set clears the session and opens the start screen with
        // fromSplash false.
        val ended = AppLauncher.startScreen("") as HomeActivity
        assertNull(UserSession.accessToken)
        assertOpenedStartScreen(ended, fromSplash = false)
    }
}
