/*
 * Checks that a ButtonSnippet whose listener is a ButtonClickHandler turns a tap, delivered
 * through MultiActionClickListener, into an activity start that carries the action's deeplink as
 * its data URI.
 */
package com.application.zomato.app.uikit

import com.application.zomato.AppLauncher
import com.application.zomato.red.thankyoupage.viewholders.MultiActionClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.ButtonSnippet
import com.zomato.ui.lib.data.action.DeeplinkActionData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ButtonClickHandlerTest {

    @Test
    fun aButtonSnippetsTapOpensItsDeeplink() {
        val activity = AppLauncher.startScreen("")
        val button = ButtonSnippet(activity).apply { buttonListener = ButtonClickHandler(activity) }
        val action = ActionItemData("deeplink", DeeplinkActionData("zomato://aboutus"))

        // The listener is built around the button and the action and invoked directly, so no touch
        // event or layout is needed.
        MultiActionClickListener(13, button, action).onClick(button)

        // Robolectric records started intents instead of launching them, and nextStartedActivity
        // returns the one the handler fired.
        assertEquals("zomato://aboutus", shadowOf(activity).nextStartedActivity.dataString)
    }
}
