/*
 * Checks the retake path of SelfieValidationView. After a capture step runs with a URI to a file
 * that does not exist, the parent of SelfieValidationView.ed must be visible. A click on that view
 * must then hide the parent again.
 */
package com.application.zomato.language.sideProfile.genericFormV2

import android.net.Uri
import android.view.View
import androidx.camera.camera2.internal.compat.p
import androidx.camera.core.ImageCapture
import com.pinelabs.pineperks.screens.activities.SelfieValidationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MultiClickListenerTest {

    @Test
    fun retakeAfterAnUnreadableSelfieGoesBackToThePreview() {
        val selfie = SelfieValidationView(RuntimeEnvironment.getApplication())
        // The capture step shows the photo with its buttons and sets the retake tap (case 18).
        p(5, SelfieValidationView.a(selfie), ImageCapture.k_2(Uri.parse("file:///missing.jpg"))).run()
        // The parent is read once and kept, so the same container's visibility is compared before
        // and after the click.
        val result = SelfieValidationView.ed(selfie).parent as View
        assertEquals(View.VISIBLE, result.visibility)

        SelfieValidationView.ed(selfie).performClick()

        // GONE after the click means the captured result is no longer shown.
        assertEquals(View.GONE, result.visibility)
    }
}
