/*
 * Checks the same submission as ClickDispatcher case 0, this time through a real click on the
 * form's submit button.
 */
package com.application.zomato.language.sideProfile.genericForm

import com.application.zomato.AppLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DispatchingClickListener2Test {

    @Test
    fun theFormsBottomButtonSendsTheAnswersAndStaysOnThePage() {
        val activity = AppLauncher.startScreen(GenericFormActivity::class.java.name) as GenericFormActivity
        activity.getViewModel().formValues["newsletter"] = "true"

        activity.submitButton.performClick()
        // formValues changes after the click while the test still expects "true", which checks
        // that the click submits what the map held at that moment.
        activity.getViewModel().formValues["newsletter"] = "false"

        assertEquals(mapOf("newsletter" to "true"), activity.getViewModel().submittedValues.value)
        assertFalse(activity.isFinishing)
    }
}
