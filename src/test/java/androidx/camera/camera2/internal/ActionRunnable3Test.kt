/*
 * Checks that a screen result parked in GlobalStateHandler reaches the menu cart view model as an
 * activity result event. It also checks that the parked result is cleared shortly afterwards.
 */
package androidx.camera.camera2.internal

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.utils.GlobalStateHandler
import com.zomato.android.zcommons.baseClasses.ActivityResultData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ActionRunnable3Test {

    @Test
    fun aParkedScreenResultGoesToTheMenuCartViewModelAndIsDroppedAfterward() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MenuCartActivity::class.java).putExtra("res_id", 7)
        val activity = Robolectric.buildActivity(MenuCartActivity::class.java, intent).setup().get()
        // Runs the work posted during setup before the pending result is parked.
        shadowOf(Looper.getMainLooper()).idle()
        GlobalStateHandler.hasPendingResult = true
        // Request code 850 is the value the assertion later reads back from the view model's
        // event.
        GlobalStateHandler.pendingResult = ActivityResultData(850, Activity.RESULT_OK, null)

        ActionRunnable3(activity, 9).run()

        assertEquals(850, activity.viewModel!!.getActivityResultEvent()!!.value!!.peekContent().requestCode)
        // The result is expected to be cleared only after the looper advances 200 ms. So the
        // clearing happens in posted work, not inside run().
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertNull(GlobalStateHandler.pendingResult)
    }
}
