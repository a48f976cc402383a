/*
 * Checks, under Robolectric, that moving the cursor in the write-review fragment's text field
 * reaches its view model. A real AppCompatActivity hosts the fragment. The test sets text and a
 * selection, then reads both the view model's selected position and the cursor position held in
 * its UI state.
 */
package androidx.camera.camera2.internal

import android.R
import androidx.appcompat.app.AppCompatActivity
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CallbackForwarderTest {

    @Test
    fun movingTheCursorInTheReviewTextReachesThePagesViewModel() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = WriteReviewFragment()
        // commitNow attaches the fragment before returning, so its views exist and binding can be
        // read on the next line.
        activity.supportFragmentManager.beginTransaction().add(R.id.content, fragment).commitNow()
        val text = fragment.binding!!.reviewEditText

        text.setText("Great biryani")
        // Index 5 falls just after "Great" in the 13-character text, so it is a valid selection
        // point that both assertions expect back unchanged.
        text.setSelection(5)

        val viewModel = fragment.viewModel!!
        assertEquals(5, viewModel.selectedPosition.value)
        assertEquals(5, viewModel.uiState.value!!.cursorPosition)
    }
}
