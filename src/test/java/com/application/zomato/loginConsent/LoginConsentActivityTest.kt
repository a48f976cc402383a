/*
 * Tests LoginConsentActivity in two ways. Opened with consent data, it shows the action label, and
 * a tap finishes the screen with RESULT_OK and the action under EXTRA_CONSENT_ACTION. Opened
 * through AppLauncher with no data, a tap leaves the screen open, the loader hidden and the
 * default accept label in place.
 */
package com.application.zomato.loginConsent

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import com.application.zomato.AppLauncher
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginConsentActivityTest {

    @Test
    fun acceptingTheConsentReturnsItsAction() {
        // The third value is the label that the describeScreen check below expects on the action
        // button.
        val data = LoginConsentData("Terms updated", "Read and accept", "I agree", ActionItemData("accept_consent"))
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginConsentActivity::class.java)
            .putExtra(LoginConsentActivity.EXTRA_CONSENT_DATA, data)
        val activity = Robolectric.buildActivity(LoginConsentActivity::class.java, intent).setup().get()
        // describeScreen renders the screen as text; the check looks for the button's id followed
        // by its quoted label.
        assertTrue(AppLauncher.describeScreen(activity).contains("#login_consent_action \"I agree\""))

        activity.requireViewById<Button>(R.id.login_consent_action).performClick()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The action comes back as a serializable extra, so it is compared by actionType rather
        // than by identity.
        val action = shadowOf(activity).resultIntent.getSerializableExtra(LoginConsentActivity.EXTRA_CONSENT_ACTION) as ActionItemData
        assertEquals("accept_consent", action.actionType)
    }

    @Test
    fun withoutAnActionTheLauncherOpenedScreenStaysUsable() {
        // Started by class name alone, so the intent carries no EXTRA_CONSENT_DATA.
        val activity = AppLauncher.startScreen("com.application.zomato.loginConsent.LoginConsentActivity") as LoginConsentActivity

        activity.actionButton().performClick()

        assertFalse(activity.isFinishing)
        // The loader stays hidden after the tap, and the button keeps the string resource label.
        assertEquals(View.GONE, activity.loaderView().visibility)
        assertEquals(activity.getString(R.string.login_consent_accept), activity.actionButton().text.toString())
    }
}
