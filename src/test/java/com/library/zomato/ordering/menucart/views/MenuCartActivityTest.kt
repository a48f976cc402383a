package com.library.zomato.ordering.menucart.views

import android.content.Intent
import android.os.Looper
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn.Answer.Page
import com.zomato.commons.helpers.BasePreferencesManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuCartActivityTest {

    @After
    fun tearDown() = GenericListingStandIn.reset()

    private fun open(): MenuCartActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MenuCartActivity::class.java)
            .putExtra("res_id", 7).putExtra("delivery_mode", "delivery")
        val activity = Robolectric.buildActivity(MenuCartActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun theRawExtrasOpenTheRestaurantsMenuLoadedFromTheServer() {
        GenericListingStandIn.serve("getMenu", Page("""{"menus": [{"id": "m1", "items": [{"id": "i1", "name": "Dal"}]}]}"""))
        val activity = open()
        val menu = activity.findMenuFragment()!!
        idleUntil { menu.viewModel?.getRepository()?.getMenu() != null }
        assertEquals(7, activity.initModel!!.resId)
        assertEquals("7", GenericListingStandIn.requests.single().params["res_id"])
        assertEquals("m1", menu.viewModel!!.getRepository().getMenu()!!.id)
    }

}
