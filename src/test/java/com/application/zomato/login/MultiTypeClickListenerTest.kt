/*
 * Checks that a tap on an order row in OrderHistoryAdapter calls Listener.onRatingNowClicked with
 * that row's position and item. Two items are added and the adapter is attached to a RecyclerView
 * laid out at 500 by 1000, which leaves room for both rows to be bound as children.
 */
package com.application.zomato.login

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.order.history.recyclerview.OrderHistoryAdapter
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData
import com.library.zomato.ordering.order.history.recyclerview.viewholder.OrderItemViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MultiTypeClickListenerTest {

    @Test
    fun orderRowTapTellsTheListenerItsPositionAndOrder() {
        val heard = mutableListOf<Pair<Int, String?>>()
        val adapter = OrderHistoryAdapter(object : OrderHistoryAdapter.Listener {
            override fun onRatingNowClicked(position: Int, item: OrderItemCardData) { heard.add(position to item.tabId) }
        }, object : OrderItemViewHolder.Interaction {
            // The row interaction callback does nothing; only the listener call is recorded.
            override fun onOrderItemClicked(tabId: String?, position: Int) = Unit
        })
        // The items are added before the adapter is attached, so the first layout binds both rows.
        adapter.items.addAll(listOf(OrderItemCardData("a"), OrderItemCardData("b")))
        val rv = RecyclerView(RuntimeEnvironment.getApplication()).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            // Measuring and laying out by hand makes the LinearLayoutManager create child views;
            // without this, getChildAt would have no rows to return.
            measure(0, 0)
            layout(0, 0, 500, 1000)
        }

        rv.getChildAt(1).performClick() // case 8

        // The second row holds item "b", so the listener must hear position 1 with tabId "b", and
        // nothing else.
        assertEquals(listOf(1 to "b"), heard)
    }
}
