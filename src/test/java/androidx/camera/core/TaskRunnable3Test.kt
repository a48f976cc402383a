/*
 * Creates ResMenuCartActivity from a ResMenuInitModel with 7 and the MENU flow, then drains the
 * main looper. It expects restaurantNavigator to hold a reference back to that same activity.
 */
package androidx.camera.core

import android.content.Intent
import android.os.Looper
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TaskRunnable3Test {

    @Test
    fun theRestaurantPageSetsUpItsNavigatorOnceMade() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ResMenuCartActivity::class.java)
            .putExtra(ResMenuCartActivity.RES_MENU_INIT_MODEL, ResMenuInitModel(7, ResMenuInitModel.Flow.MENU))
        val activity = Robolectric.buildActivity(ResMenuCartActivity::class.java, intent).create().get()
        // Idling runs any work posted during create, and only then is the navigator checked.
        shadowOf(Looper.getMainLooper()).idle()

        // The !! calls fail the test with a NullPointerException if the navigator or its reference
        // was never set.
        assertSame(activity, activity.restaurantNavigator!!.activityRef!!.get())
    }
}
