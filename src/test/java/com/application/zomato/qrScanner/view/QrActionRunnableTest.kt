/*
 * Typing one digit into a three-field code moves focus to the second field. QrActionRunnable case
 * 0 is then run directly and is expected to put focus back on the first field.
 */
package com.application.zomato.qrScanner.view

import com.application.zomato.AppLauncher
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QrActionRunnableTest {

    @Test
    fun openingTheCodeFieldsFocusesTheFirstOne() {
        val activity = AppLauncher.startScreen("zomato://qrscanner?code_length=3") as QrCaptureActivity
        activity.inputFields[0].editText.setText("1") // focus moves on to the second field

        QrActionRunnable(activity, 0).run()

        assertTrue(activity.inputFields[0].editText.hasFocus())
    }
}
