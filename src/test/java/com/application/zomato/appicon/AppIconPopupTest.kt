/*
 * Drives the app icon popup that opens from the home screen's drawer. openPopup starts home, finds
 * the drawer_menu row whose text is "App icon", taps it and returns the latest dialog. The tests
 * check that the popup shows the default launcher icon on the left and the gold one on the right,
 * and that its positive button closes the popup and stores GOLD. The negative button closes it,
 * keeps DEFAULT and still marks the change for tracking. An unknown icon name makes
 * handleClickAction return false without opening anything.
 */
package com.application.zomato.appicon

import android.app.AlertDialog
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.AppLauncher
import com.application.zomato.R
import com.application.zomato.app.ZomatoApp
import com.application.zomato.app.uikit.handleClickAction
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.utils.model.OpenChangeAppIconActionData
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppIconPopupTest {

    /** Taps the drawer's "App icon" row of the home screen and returns the popup it opens. */
    private fun openPopup(): AlertDialog {
        val activity = AppLauncher.startScreen("") as HomeActivity
        val row = activity.getHomeBinding().homeDrawer.requireViewById<LinearLayout>(R.id.drawer_menu)
            .let { menu -> (0 until menu.childCount).map { menu.getChildAt(it) as TextView }.first { it.text == "App icon" } }
        row.performClick()
        // Idling lets the tap's dialog be shown before it is fetched.
        ShadowLooper.idleMainLooper()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /**
     * Reads the resource id Robolectric recorded for the image's drawable, so it can be compared
     * with mipmap ids.
     */
    private fun AlertDialog.iconRes(id: Int) = shadowOf((requireViewById<ImageView>(id)).drawable).createdFromResId

    @Test
    fun theDrawerOffersTheNewIconBesideTheCurrentOneAndAPickChangesIt() {
        val popup = openPopup()
        assertTrue(popup.isShowing)
        assertEquals(R.mipmap.ic_launcher, popup.iconRes(R.id.left_image))
        assertEquals(R.mipmap.ic_launcher_gold, popup.iconRes(R.id.right_image))
        assertEquals("Change icon", popup.requireViewById<TextView>(R.id.positive_button).text.toString())

        popup.requireViewById<View>(R.id.positive_button).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(popup.isShowing)
        assertEquals(AppIcon.GOLD, getCurrentAppIcon())
        // The stored choice takes effect on the launcher alias only once applyAppIcon(true) runs.
        applyAppIcon(true)
        assertTrue(AppIcon.GOLD.isEnabled(ZomatoApp.instance))
    }

    @Test
    fun notNowKeepsTheIconAndAnUnknownIconOffersNothing() {
        val popup = openPopup()
        popup.requireViewById<View>(R.id.negative_button).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(popup.isShowing)
        assertTrue(shouldTrackAppIconChange())
        assertEquals(AppIcon.DEFAULT, getCurrentAppIcon())

        val unknown = ActionItemData("open_change_app_icon", OpenChangeAppIconActionData("purple"))
        // A false return, together with the latest dialog still being the old popup, shows that no
        // new popup opened.
        assertFalse(handleClickAction(popup.context, unknown, null, null, null))
        assertEquals(popup, ShadowDialog.getLatestDialog())
        // The fallback is "default", so this passes whether the preference is unset or stored as
        // "default".
        assertEquals("default", BasePreferencesManager.getString("current_app_icon_type", "default"))
    }
}
