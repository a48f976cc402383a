/*
 * Checks that a retry tap on the cover photos view model asks its interaction to pick an image
 * exactly once. The click is passed a null view.
 */
package androidx.camera.camera2.internal

import com.application.zomato.user.cover.viewmodel.CoverPhotosViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class C1Test {

    @Test
    fun theCoverPhotosRetryTapOpensTheImagePicker() {
        var picks = 0
        val viewModel = CoverPhotosViewModel(object : CoverPhotosViewModel.Interaction {
            override fun pickImage() { picks++ }
        })

        c1(viewModel, 1).onClick(null)

        assertEquals(1, picks)
    }
}
