package com.application.zomato.language.sideProfile

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.AppLauncher
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.R
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.utils.LocaleUtils
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn.Answer.Page
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ChooseLanguageTest {
    /**
     * JUnit builds a new instance for each test, so this holds the default locale from before that
     * test changed it.
     */
    private val locale = Locale.getDefault()

    @After
    fun tearDown() {
        GenericListingStandIn.reset()
        Locale.setDefault(locale)
    }

    @Test
    fun theHomeHeadersLanguageButtonLoadsTheLanguagesAndSelectsTheDevicesOne() {
        // With "hi" as the device language, the Hindi row is the one expected to be selected.
        Locale.setDefault(Locale("hi"))
        GenericListingStandIn.serve("getLanguages", Page("""{"status":"success","title":"Choose language","languages":[
            {"title":"English","display_code":"en"},{"title":"Hindi","display_code":"hi"}]}"""))
        val activity = AppLauncher.startScreen("") as HomeActivity
        shadowOf(Looper.getMainLooper()).idle()
        // The header is read from the pager's fragment at index 0; the !! make the test fail at
        // once if the pager or that fragment is absent.
        activity.pagerAdapter!!.getFragmentAt(0)!!.requireView().requireViewById<View>(R.id.languageButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("LanguageBottomSheet")!!.requireView()
        val list = sheet.requireViewById<LinearLayout>(R.id.language_sheet_list)
        // Two languages give three children here. The rows are read at indexes 0 and 2, so the
        // child at index 1 is not checked as a language row.
        assertTrue(idleUntil { list.childCount == 3 })

        assertEquals("Choose language", sheet.requireViewById<TextView>(R.id.language_sheet_title).text.toString())
        // Expected pairs are English not selected and Hindi selected, which matches the "hi"
        // default set above.
        assertEquals(listOf("English" to false, "Hindi" to true), listOf(0, 2).map {
            (list.getChildAt(it) as TextView).text.toString() to list.getChildAt(it).isSelected
        })

        // A tap on another language applies it (MultiActionClickListener case 1) and closes the sheet.
        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The applied language is the display_code of the tapped row, "en" for English.
        assertEquals("en", LocaleUtils.getAppLanguage())
        assertNull(activity.supportFragmentManager.findFragmentByTag("LanguageBottomSheet"))
    }

    @Test
    fun thePagesSelectButtonAppliesThePickedLanguageAndCloseLeaves() {
        Locale.setDefault(Locale.ENGLISH)
        // The path is relative to the working directory, so this test must run from the module
        // root for the file to be found.
        GenericListingStandIn.serve("getLanguages", Page(File("src/test/resources/examples/languages.json").readText()))
        val activity = AppLauncher.startScreen(ChooseLanguageActivity::class.java.name)
        val list = activity.requireViewById<LinearLayout>(R.id.language_sheet_list)
        assertTrue(idleUntil { list.childCount == 3 })

        // The row at index 2 is the one whose code the assertion below expects to be "hi".
        list.getChildAt(2).performClick()
        // Picking a row and then pressing select applies the language but leaves the screen open;
        // only the close button finishes the activity.
        activity.requireViewById<View>(R.id.language_select_button).performClick()
        assertEquals("hi", LocaleUtils.getAppLanguage())
        assertFalse(activity.isFinishing)

        activity.requireViewById<View>(R.id.language_close).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anAnswerThatIsNotASuccessShowsTryAgain() {
        // The status is "failed" even though the list holds a language, so no rows may be built
        // and the error must show.
        GenericListingStandIn.serve("getLanguages", Page("""{"status":"failed","languages":[{"title":"English","display_code":"en"}]}"""))
        val activity = AppLauncher.startScreen(ChooseLanguageActivity::class.java.name)
        val error = activity.requireViewById<TextView>(R.id.language_error)
        assertTrue(idleUntil { error.visibility == View.VISIBLE })
        // The text is compared with the string resource rather than a literal, so the check holds
        // in any locale.
        assertEquals(activity.getString(R.string.error_try_again), error.text.toString())
        assertEquals(0, activity.requireViewById<LinearLayout>(R.id.language_sheet_list).childCount)
    }
}
