/*
 * Checks that a successful master response posted to masterApiLiveData names the restaurant page.
 * ResMenuCartActivity keeps the very metadata instance from the response and shows its name and
 * cuisine in the title and subtitle.
 */
package com.application.zomato.newRestaurant.view

import android.content.Intent
import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.zomato.commons.network.Resource
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantMetaData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ObserverDispatcherTest {

    @Test
    fun theRestaurantPageNamesItselfFromTheMasterResponsesMetadata() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ResMenuCartActivity::class.java)
            .putExtra(ResMenuCartActivity.RES_MENU_INIT_MODEL, ResMenuInitModel(7, ResMenuInitModel.Flow.MENU))
        val activity = Robolectric.buildActivity(ResMenuCartActivity::class.java, intent).setup().get()
        val metadata = RestaurantMetaData("Tandoor", "North Indian")

        // setValue on the main thread delivers to active observers at once, and setup() left the
        // activity resumed, so the checks below need no looper idling.
        activity.masterApiLiveData.value = Resource.success(MasterApiResponseData(resMetadata = metadata))

        // assertSame requires the same instance, not an equal copy.
        assertSame(metadata, activity.restaurantMetaData)
        assertEquals("Tandoor", activity.binding!!.title!!.text.toString())
        assertEquals("North Indian", activity.binding!!.subtitle!!.text.toString())
    }
}
