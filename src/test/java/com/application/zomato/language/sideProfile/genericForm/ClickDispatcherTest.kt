/*
 * Checks case 0 of ClickDispatcher on the generic form. Calling it directly with the submit button
 * sends the current formValues to submittedValues and leaves the activity open.
 */
package com.application.zomato.language.sideProfile.genericForm

import com.application.zomato.AppLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClickDispatcherTest {

    @Test
    fun case0SendsTheFormsAnswersAndStaysOnThePage() {
        val activity = AppLauncher.startScreen(GenericFormActivity::class.java.name) as GenericFormActivity
        // A single entry lets the submitted map be compared exactly, with no other keys.
        activity.getViewModel().formValues["newsletter"] = "true"

        ClickDispatcher(activity, 0).onClick(activity.submitButton)

        assertEquals(mapOf("newsletter" to "true"), activity.getViewModel().submittedValues.value)
        assertFalse(activity.isFinishing)
    }
}
