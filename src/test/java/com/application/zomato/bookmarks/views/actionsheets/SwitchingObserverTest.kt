/*
 * On the start screen, CallbackObserverDispatcher with argument 3 receives true, and the test
 * checks that the language bottom sheet is then added with its title and one row per entry in
 * LoginRepository.languagesLiveData. The LiveData is filled before the dispatch. It is reset to
 * null after each test because it is held on LoginRepository itself rather than on an instance, so
 * its value would otherwise carry into later tests.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.language.LanguageBottomSheet
import com.application.zomato.login.LoginRepository
import com.application.zomato.login.ZomatoActivity
import com.zomato.android.zcommons.tabbed.data.LanguageData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SwitchingObserverTest {

    @After
    fun clearLanguages() {
        LoginRepository.languagesLiveData.value = null
    }

    @Test
    fun theStartScreenShowsTheLanguageSheetWithTheLoadedLanguagesThroughCase2() {
        val activity = Robolectric.buildActivity(ZomatoActivity::class.java).setup().get()
        // Two empty LanguageData entries are enough, because only the row count is checked against
        // the list size.
        LoginRepository.languagesLiveData.value = listOf(LanguageData(), LanguageData())

        // The start screen's case 3 of CallbackObserverDispatcher observes the loaded languages with case 2.
        CallbackObserverDispatcher(activity, 3).onChanged(true)
        // Idling runs the queued fragment work, so the sheet can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = activity.supportFragmentManager.findFragmentByTag("LanguageBottomSheet") as LanguageBottomSheet
        assertTrue(sheet.isAdded)
        val view = sheet.requireView()
        assertEquals("Change language", view.requireViewById<TextView>(R.id.language_sheet_title).text.toString())
        assertEquals(2, view.requireViewById<LinearLayout>(R.id.language_sheet_list).childCount)
    }
}
