/*
 * Tests AppIconChangeAction and the app icon helpers. Invoking the action with its positive button
 * stores the offered icon as the current one. applyAppIcon(true) then enables that icon's launcher
 * alias and turns the others off, and applyAppIcon(false) brings back the default. Declining, an
 * icon name that matches no AppIcon entry, or a stored type that matches none all leave
 * getCurrentAppIcon at DEFAULT.
 */
package com.application.zomato.appicon

import com.application.zomato.app.ZomatoApp
import com.application.zomato.app.uikit.AppIconChangeAction
import com.application.zomato.utils.model.OpenChangeAppIconActionData
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.data.button.ButtonData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppIconChangeTest {

    private val app = ZomatoApp.instance
    /**
     * The same ButtonData instances are put into the action data and passed to invoke, and the
     * tapped one decides whether the icon is taken.
     */
    private val takeIt = ButtonData(text = "Change icon")
    private val notNow = ButtonData(text = "Not now")

    /**
     * The launch intent's component names the alias the launcher currently opens.
     */
    private fun launcherAlias() = app.packageManager.getLaunchIntentForPackage(app.packageName)?.component?.className

    @Test
    fun pickingTheOfferedIconSwitchesTheLauncherAlias() {
        assertTrue(AppIcon.DEFAULT.isEnabled(app))
        assertFalse(AppIcon.GOLD.isEnabled(app))

        AppIconChangeAction(OpenChangeAppIconActionData("gold", takeIt, notNow), app, null, null, null).invoke(takeIt)
        // The pick is only recorded at this point, and applyAppIcon(true) then switches the
        // aliases.
        assertEquals(AppIcon.GOLD, getCurrentAppIcon())
        applyAppIcon(true)

        assertTrue(AppIcon.GOLD.isEnabled(app))
        assertFalse(AppIcon.DEFAULT.isEnabled(app))
        assertFalse(AppIcon.VEG.isEnabled(app))
        assertEquals("com.application.zomato.appicon.LauncherGold", launcherAlias())

        // Not ready to change: the default icon comes back whatever was picked.
        applyAppIcon(false)
        assertTrue(AppIcon.DEFAULT.isEnabled(app))
        assertFalse(AppIcon.GOLD.isEnabled(app))
    }

    @Test
    fun turningDownOrAnUnknownIconKeepsTheDefault() {
        AppIconChangeAction(OpenChangeAppIconActionData("gold", takeIt, notNow), app, null, null, null).invoke(notNow)
        // Declining keeps the DEFAULT icon but still leaves the change marked for tracking.
        assertTrue(shouldTrackAppIconChange())
        assertEquals(AppIcon.DEFAULT, getCurrentAppIcon())

        // "purple" matches no AppIcon entry, so even the positive button changes nothing.
        AppIconChangeAction(OpenChangeAppIconActionData("purple", takeIt, notNow), app, null, null, null).invoke(takeIt)
        assertEquals(AppIcon.DEFAULT, getCurrentAppIcon())

        // This writes a value that matches no entry straight into the preference that
        // getCurrentAppIcon reads.
        BasePreferencesManager.putString("current_app_icon_type", "unknown")
        assertEquals(AppIcon.DEFAULT, getCurrentAppIcon())
    }
}
