/*
 * Checks that tapping the expand arrow of a bound cart order items row flips the arrow glyph and
 * reports each new state to the click listener. The renderer creates and binds the view holder,
 * and the listener records every isExpanded value in order.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typepill

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemsData
import com.library.zomato.ordering.menucart.rv.renderers.cart.CartOrderItemsRenderer
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOrderItemsViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SnippetViewClickListenerTest {

    @Test
    fun aTapOnTheCartRowsArrowOpensAndClosesItsItemList() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val told = mutableListOf<Boolean>()
        val renderer = CartOrderItemsRenderer(object : CartOrderItemsViewHolder.CartOrderItemsClickListener {
            override fun onCartOrderItemsClicked(data: CartOrderItemsData) = Unit
            override fun onExpandStateChanged(isExpanded: Boolean) { told += isExpanded }
        })
        val holder = renderer.createViewHolder(FrameLayout(activity)) as CartOrderItemsViewHolder
        val data = CartOrderItemsData(title = "3 items")
        renderer.bindView(data, holder)

        // The row starts collapsed. The first tap opens it and shows the up arrow, and the second
        // closes it and shows the down arrow, so the listener hears true and then false.
        holder.expandIcon.performClick()
        assertEquals("▲", holder.expandIcon.text.toString())
        holder.expandIcon.performClick()
        assertEquals("▼", holder.expandIcon.text.toString())
        assertEquals(listOf(true, false), told)
    }
}
