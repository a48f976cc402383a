/*
 * Checks that a tap on ZRadioButtonSnippetType7 checks its selectable radio button only when its
 * data is not inactive.
 */
package com.zomato.ui.lib.organisms.searchbar

import android.app.Activity
import com.zomato.ui.lib.data.radiobutton.type7.ZRadioButton7Data
import com.zomato.ui.lib.organisms.snippets.radiobutton.type7.ZRadioButtonSnippetType7
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClickRouterTest {

    @Test
    fun aTapOnTheRadioSnippetPicksItsRadioButtonUnlessTheOptionIsInactive() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val snippet = ZRadioButtonSnippetType7(activity)
        val radio = snippet.selectableView!!

        // With inactive data, the tap must leave the radio unchecked.
        snippet.data = ZRadioButton7Data(isInactive = true)
        snippet.performClick()
        assertFalse(radio.isChecked)

        // Rebinding with active data lets the same tap check it.
        snippet.data = ZRadioButton7Data(isInactive = false)
        snippet.performClick()
        assertTrue(radio.isChecked)
    }
}
