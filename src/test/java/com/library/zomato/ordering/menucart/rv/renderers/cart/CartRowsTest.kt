/*
 * Binds four cart rows through one UniversalAdapter: an order item, personal details, an applied
 * promo and a promo error. The adapter feeds a RecyclerView inside a Robolectric activity. The
 * test then checks the texts, visibilities and click callbacks that each row's view holder
 * produces. Rows are parsed from JSON with Gson, so they go through the same field mapping as
 * served data. All taps land in one ordered list, which shows which listener each view reaches.
 * Finally, a payload-only change on the item row must keep the same holder and data.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.gson.Gson
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemPopupData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoAppliedData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoErrorData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartPersonalDetailsViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartPromoAppliedViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The cart list's rows: items, personal details, the applied promo (its remove button) and the promo error. */
@RunWith(RobolectricTestRunner::class)
class CartRowsTest {

    @Test
    fun theRowsShowTheirDataAndReportTheirTaps() {
        val gson = Gson()
        // The quantity and the item name are combined into the row's title, giving "2 x Paneer
        // Tikka".
        val item = gson.fromJson("""{"order_item": {"item_name": "Paneer Tikka", "quantity": 2}}""", CartOrderItemData::class.java)
        val user = gson.fromJson("""{"title": {"text": "Deliver to"}, "subtitle": {"text": "Asha, 98xxxxxx10"},
            "right_button": {"text": "Change", "click_action": {"type": "open_user_details"}}}""", CartUserInfoData::class.java)
        // The promo has a button title and the error has none; the assertions expect the error
        // row's button to be hidden.
        val promo = gson.fromJson("""{"title": {"text": "WELCOME50 applied"}, "button_title": {"text": "Remove"}}""", CartPromoAppliedData::class.java)
        val error = gson.fromJson("""{"title": {"text": "Add 80 more to apply WELCOME50"}}""", CartPromoErrorData::class.java)
        val taps = mutableListOf<Any>()
        // CartOrderItemRenderer and CartPromoErrorRenderer get null listeners, so only the
        // personal-details and applied-promo rows can add taps.
        val adapter = UniversalAdapter(listOf(
            CartOrderItemRenderer(null),
            CartPersonalDetailsRenderer(object : CartPersonalDetailsViewHolder.CartPersonalDetailsClickListener {
                override fun onRightButtonClicked(data: CartUserInfoData) { taps += "change" }
                override fun onPersonalDetailsClicked(data: CartUserInfoData) { taps += "details" }
            }),
            CartPromoAppliedRenderer(object : CartPromoAppliedViewHolder.CartPromoAppliedClickListener {
                override fun onRemovePromoClicked(data: CartPromoAppliedData) { taps += data }
                override fun onPromoAppliedClick(popupObject: CartBillItemPopupData?, state: String?) = Unit
            }),
            CartPromoErrorRenderer(null)
        )).apply { setData(listOf(item, user, promo, error)) }
        // setup() takes the activity through resume, so the list gets attached and laid out.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        // Idling the main looper lets the RecyclerView lay out and bind the four rows before they
        // are read.
        ShadowLooper.idleMainLooper()
        // getChildAt counts attached children. Child i equals adapter position i only because all
        // four rows fit on screen and the list is not scrolled.
        fun row(i: Int) = list.getChildAt(i)
        fun text(i: Int, id: Int) = row(i).requireViewById<TextView>(id)

        assertEquals("2 x Paneer Tikka", text(0, R.id.cart_item_name).text.toString())
        assertEquals(View.GONE, text(0, R.id.cart_item_stepper).visibility)
        assertEquals("Asha, 98xxxxxx10", text(1, R.id.subtitle).text.toString())
        // The right button fires first and the row itself second. The exact order "change",
        // "details" shows that the button's click does not also trigger the row's listener.
        text(1, R.id.right_button).performClick()
        row(1).performClick()
        assertEquals("WELCOME50 applied", text(2, R.id.title).text.toString())
        // The remove button passes the bound CartPromoAppliedData itself, so taps receives the
        // promo object.
        text(2, R.id.button).performClick()
        assertEquals(listOf("change", "details", promo), taps)
        assertEquals("Add 80 more to apply WELCOME50", text(3, R.id.title).text.toString())
        assertEquals(View.GONE, text(3, R.id.button).visibility)

        // A stepper payload only switches the shown item's taps off; the row is not drawn again.
        adapter.notifyItemChanged(0, CartOrderItemData.DisableStepperTapPayload)
        // Idling runs the pending partial bind.
        ShadowLooper.idleMainLooper()
        val holder = list.findViewHolderForAdapterPosition(0) as CartItemViewHolder
        // The holder still holds the original object, so the payload bind did not swap the data.
        // The stepper flag is then checked on that same object.
        assertSame(item, holder.cartOrderItemData)
        assertTrue(item.disableStepper)
    }
}
