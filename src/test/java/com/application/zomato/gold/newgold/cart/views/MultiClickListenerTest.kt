/*
 * Tests GoldActionHelper.handleAction with a GoldCartView built as a java.lang.reflect.Proxy,
 * which records the cart calls instead of running them. In the first test an alert action is shown
 * as a dialog. Its positive button must report the action source and the button's action id to the
 * cart, then close the dialog. The second test parses a refresh action from JSON and expects a
 * single refreshCart call, with the interaction id stored in BasePreferencesManager.
 */
package com.application.zomato.gold.newgold.cart.views

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.library.zomato.commonskit.ApiServiceProvider
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.helpers.GoldActionHelper
import com.library.zomato.ordering.menucart.gold.views.GoldCartView
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.AlertActionData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Proxy
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MultiClickListenerTest {

    @Test
    fun goldPopupButtonTellsTheCartThenClosesTheDialog() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val clicked = mutableListOf<Pair<Int?, String?>>()
        // Every proxied method returns null. Only onGoldDialogActionClicked is recorded, as its
        // first two arguments in a pair.
        val cart = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GoldCartView::class.java)) { _, m, a ->
            if (m.name == "onGoldDialogActionClicked") clicked.add(a[0] as Int? to a[1] as String?); null
        } as GoldCartView
        val popup = AlertActionData(title = "Save @@", postivedialogActionItem = AlertActionData.DialogActionItem("Add gold", "add_gold"))
        // source = 2 is the value the assertion expects back as the first member of the pair.
        GoldActionHelper.handleAction(activity, cart, GoldActionWithTrackingData(
            GoldActionData(ActionItemData(actionData = popup), source = 2, replaceWithText = "₹50")))
        val dialog = ShadowDialog.getLatestDialog()

        dialog.findViewById<View>(R.id.action_button)!!.performClick()
        // Advancing the main looper by 200 ms runs anything the tap queued within that time before
        // the dialog state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

        assertEquals(listOf<Pair<Int?, String?>>(2 to "add_gold"), clicked)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aGoldActionFromTheServerRefreshesTheCartAndKeepsItsInteractionId() {
        val calls = mutableListOf<String>()
        // This proxy records the name of every method called, so any extra cart call would show up
        // in the list.
        val cart = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GoldCartView::class.java)) { _, m, _ -> calls.add(m.name); null } as GoldCartView
        // The action is parsed with ApiServiceProvider.gson, so JSON field names map the way that
        // instance maps them.
        val data = ApiServiceProvider.gson.fromJson(
            """{"action":{"type":"refresh_pages","data":[{"type":"cart"}],"interaction_id":"i-7"},"source":2}""", GoldActionData::class.java)

        GoldActionHelper.handleAction(RuntimeEnvironment.getApplication(), cart, GoldActionWithTrackingData(data))

        assertEquals(listOf("refreshCart"), calls)
        // The interaction id from the action JSON must end up under the "interaction_id"
        // preference key.
        assertEquals("i-7", BasePreferencesManager.getString("interaction_id", null))
    }
}
