/*
 * Checks case 0 of ClickDispatcher on MoreLoginBottomSheet. An option whose enabled is null shows
 * the temporarily-disabled toast and leaves the sheet open. An option with enabled true goes to
 * the sheet's listener, and the sheet is dismissed. Both clicks go to the same shown sheet, so the
 * second check also proves the first did not dismiss it.
 */
package com.application.zomato.login

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.application.zomato.AppLauncher
import com.application.zomato.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class ClickDispatcherTest {

    @Test
    fun enabledLoginOptionGoesToTheListenerAndClosesTheSheetADisabledOneToasts() {
        val activity = AppLauncher.startScreen("") as FragmentActivity
        val chosen = mutableListOf<String?>()
        val listener = object : MoreLoginBottomSheet.Listener {
            override fun onLoginOptionClicked(option: LoginOptionButtonV2) { chosen.add(option.type) }
        }
        // The sheet holds its listener only weakly; the local val keeps the object reachable for
        // the whole test.
        val sheet = MoreLoginBottomSheet().apply { listenerRef = WeakReference(listener) }
        sheet.show(activity.supportFragmentManager, "more_login")
        ShadowLooper.idleMainLooper()
        // A plain View serves as the click argument; the outcome is set by the option given to
        // each dispatcher.
        val tap = View(activity)

        // enabled = null is treated like a disabled option: only the toast appears, and nothing
        // reaches the listener.
        ClickDispatcher(0, sheet, LoginOptionButtonV2("email", enabled = null)).onClick(tap)
        assertEquals(activity.getString(R.string.the_login_option_you_selected_is_temp_disabled), ShadowToast.getTextOfLatestToast())
        assertTrue(sheet.isAdded)

        ClickDispatcher(0, sheet, LoginOptionButtonV2("email", enabled = true)).onClick(tap)
        // Dismissal is posted, so the looper is idled before isAdded is checked.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf<String?>("email"), chosen)
        assertFalse(sheet.isAdded)
    }
}
