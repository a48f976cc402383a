package com.application.zomato.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Button
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.R
import com.application.zomato.app.uikit.SignOutConfirmedAction
import com.application.zomato.language.LanguageBottomSheet
import com.application.zomato.phoneverification.view.OTPVerificationActivity
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.utils.LocaleUtils
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn.Answer.Page
import java.io.File
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZomatoActivityTest {
    private val locale = Locale.getDefault()

    @After
    fun tearDown() {
        GenericListingStandIn.reset()
        // languagesLiveData lives on LoginRepository, not on the activity, so clearing it stops
        // the language test's wait from passing on a value left by an earlier test.
        LoginRepository.languagesLiveData.value = null
        Locale.setDefault(locale)
    }

    /** The start screen as sign-out opens it. */
    private fun openAfterSignOut(): ZomatoActivity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        SignOutConfirmedAction(from).invoke()
        // The screen is built from the exact intent that sign-out started, so it receives the same
        // extras.
        val intent = shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(ZomatoActivity::class.java, intent).setup().get()
    }

    /** Taps the phone sign-in and answers it with [resultCode] and [data]. */
    private fun signIn(activity: ZomatoActivity, resultCode: Int, data: Intent) {
        activity.requireViewById<Button>(R.id.login_with_phone).performClick()
        val otp = shadowOf(activity).nextStartedActivityForResult
        // startActivityForResult is recorded in both the for-result queue and the plain queue.
        // Draining the plain one here means later nextStartedActivity calls see only what starts
        // after the result.
        shadowOf(activity).nextStartedActivity
        assertEquals(OTPVerificationActivity::class.java.name, otp.intent.component!!.className)
        assertEquals("Logout", otp.intent.getStringExtra(OTPVerificationActivity.EXTRA_SOURCE))
        // The result goes back with the recorded intent, so it reaches onActivityResult under the
        // request code used for the OTP screen.
        shadowOf(activity).receiveResult(otp.intent, resultCode, data)
    }

    @Test
    fun signingInAgainKeepsTheSessionAndOpensHome() {
        val activity = openAfterSignOut()
        signIn(activity, Activity.RESULT_OK, Intent().putExtra("access_token", "user-token-9").putExtra("user_id", 31))

        // UserSession must hold the returned token and user id, 31 here, before Home opens.
        assertEquals("user-token-9", UserSession.accessToken)
        assertEquals(31, UserSession.uid)
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aSkipKeepsAGuestSessionAndAFailedSignInKeepsTheScreen() {
        val activity = openAfterSignOut()
        // A cancel without skip_login stores no token, starts nothing and keeps the screen open.
        signIn(activity, Activity.RESULT_CANCELED, Intent())
        assertNull(UserSession.accessToken)
        // Null here relies on signIn having drained the OTP intent from the plain queue.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)

        // A second sign-in on the same screen: still a cancel, but with skip_login set, so it
        // counts as a guest session.
        signIn(activity, Activity.RESULT_CANCELED, Intent().putExtra("skip_login", true).putExtra("access_token", "guest-token"))
        assertEquals("guest-token", UserSession.accessToken)
        // No user_id is passed, so the guest session's uid is expected to be 0.
        assertEquals(0, UserSession.uid)
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theLanguageButtonShowsTheLoadedLanguagesAndATapAppliesOne() {
        Locale.setDefault(Locale.ENGLISH)
        GenericListingStandIn.serve("getLanguages", Page(File("src/test/resources/examples/languages.json").readText()))
        val activity = openAfterSignOut()
        // Languages load while the screen starts, so the test waits until the LiveData holds them
        // before tapping the button.
        assertTrue(idleUntil { LoginRepository.languagesLiveData.value != null })

        activity.requireViewById<View>(R.id.login_language).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("LanguageBottomSheet") as LanguageBottomSheet
        val list = sheet.requireView().requireViewById<LinearLayout>(R.id.language_sheet_list)
        // Every child is cast to TextView and read as a row, so here the list holds exactly the
        // two language rows.
        assertEquals(listOf("English", "Hindi"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
        list.getChildAt(1).performClick()
        // Tapping the row at index 1 (Hindi) applies "hi".
        assertEquals("hi", LocaleUtils.getAppLanguage())
    }
}
