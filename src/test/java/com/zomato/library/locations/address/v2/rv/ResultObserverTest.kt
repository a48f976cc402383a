/*
 * Checks that the add-address row on LocationSearchActivity launches AddressFormActivity for a
 * result, carrying the search source from the starter config. The config goes in through
 * EXTRA_SEARCH_CONFIG with source ORDER_CART. The test reads it back from the AddressFormInitModel
 * serialized into the launched intent.
 */
package com.zomato.library.locations.address.v2.rv

import android.view.View
import com.application.zomato.R
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.address.init.AddressFormInitModel
import com.zomato.library.locations.search.ui.LocationSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ResultObserverTest {

    @Test
    fun addingAnAddressInTheSearchOpensTheAddressFormWithTheSearchSource() {
        // The starter config travels only through the intent, and no server answer is served for
        // this test.
        val intent = LocationSearchActivity.newIntent(RuntimeEnvironment.getApplication()).putExtra(
            LocationSearchActivity.EXTRA_SEARCH_CONFIG, LocationSearchActivityStarterConfig(source = LocationSearchSource.ORDER_CART))
        val activity = Robolectric.buildActivity(LocationSearchActivity::class.java, intent).setup().get()

        activity.requireViewById<View>(R.id.location_search_add_address).performClick()

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AddressFormActivity::class.java.name, started.intent.component?.className)
        // The launch must use request code 12312, so changing that code in the screen breaks this
        // check.
        assertEquals(12312, started.requestCode)
        val initModel = started.intent.getSerializableExtra(AddressFormActivity.INIT_MODEL) as AddressFormInitModel
        // ORDER_CART must reach the form as the lowercase string order_cart, both in
        // sourceModel.source and in source.
        assertEquals("order_cart", initModel.sourceModel?.source)
        assertEquals("order_cart", initModel.source)
    }
}
