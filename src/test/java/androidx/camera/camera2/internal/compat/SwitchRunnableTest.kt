/*
 * Shows a SnippetDialog on a fully set-up Activity, runs SwitchRunnable with 11, that dialog and
 * that activity, and expects the dialog closed afterwards.
 */
package androidx.camera.camera2.internal.compat

import android.app.Activity
import com.zomato.ui.atomiclib.snippets.SnippetDialog
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwitchRunnableTest {

    @Test
    fun aShownDialogIsDismissedWhileItsScreenIsAlive() {
        // setup() drives the activity to resumed, so it is alive and not finishing when the
        // runnable runs.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = SnippetDialog(activity)
        dialog.show()

        SwitchRunnable(11, dialog, activity).run()

        assertFalse(dialog.isShowing)
    }
}
