/*
 * Checks the change-picture button on the generic form. It must start SelectMediaActivity for a
 * result, with source EDIT_PROFILE and request code 850. It must also hide the remove-picture
 * button.
 */
package com.application.zomato.language.sideProfile.genericForm

import android.view.View
import com.application.zomato.AppLauncher
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DispatchingClickListenerTest {

    @Test
    fun changePictureOpensThePhotoPickerForTheProfileAndHidesThePictureOptions() {
        val activity = AppLauncher.startScreen(GenericFormActivity::class.java.name) as GenericFormActivity

        activity.changePictureButton.performClick()

        // This holds both the intent and the request code of the last startActivityForResult call,
        // so the three checks below read one record.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SelectMediaActivity::class.java.name, started.intent.component?.className)
        assertEquals(SelectMediaSource.EDIT_PROFILE, started.intent.getSerializableExtra("source"))
        assertEquals(850, started.requestCode)
        // After the tap, the remove option must be hidden as well.
        assertEquals(View.GONE, activity.removePictureButton.visibility)
    }
}
