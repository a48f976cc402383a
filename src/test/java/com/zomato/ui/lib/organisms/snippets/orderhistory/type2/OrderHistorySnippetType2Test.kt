/*
 * Renders one order-history type-2 card from JSON and checks that its header, items, bottom texts
 * and stars show the data. It then taps each part and checks which interaction callback fires for
 * each, in order. Every callback appends a short string with the action type it received to calls,
 * so the final list encodes both routing and payload.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar
import com.zomato.ui.lib.organisms.snippets.showInFeed
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderHistorySnippetType2Test {

    private val calls = mutableListOf<String>()
    private val interaction = object : OrderHistorySnippetType2.OrderHistorySnippetInteraction {
        override fun onOrderHistoryType2SnippetClicked(snippetData: OrderHistorySnippetType2Data?) { calls += "card" }
        override fun onOrderHistoryType2TopRightButtonClicked(snippetData: OrderHistorySnippetType2Data?, actionItemData: ActionItemData?) { calls += "top ${actionItemData?.actionType}" }
        override fun onOrderHistoryType2ButtonClicked(item: OrderHistorySnippetType2Data?, actionData: ActionItemData?) { calls += "button ${actionData?.actionType}" }
        override fun onFeedbackButtonClicked(actionData: ActionItemData?, position: Int?) { calls += "feedback" }
        override fun onOrderHistoryType2SnippetTopContainerClicked(snippetData: OrderHistorySnippetType2Data?) { calls += "header" }
        override fun onOrderHistoryType2HandleCLickAction(data: ActionItemData?) { calls += "item ${data?.actionType}" }
        // Records the new rating together with the click action the callback got. With this data
        // that action is the rating container's secondary click action, "rate_order".
        override fun onOrderHistoryType2RatingChanged(item: OrderHistorySnippetType2Data?, clickAction: ActionItemData?, rating: Int) { calls += "rated $rating ${clickAction?.actionType}" }
    }

    @Test
    fun theOrderCardShowsItsOrderAndPassesTapsOnItsPartsAndStars() {
        val card = showInFeed(OrderHistorySnippetType2Renderer(interaction), Array<OrderHistorySnippetType2Data>::class.java, """[{
            "top_container":{"title":{"text":"Pizza Place"},"right_button":{"text":"Menu","click_action":{"type":"open_menu"}}},
            "items":[{"title":{"text":"1 x Margherita"},"click_action":{"type":"open_item"}},{"title":{"text":"2 x Garlic bread"}}],
            "bottom_container":{"title":{"text":"Delivered"},"buttons":[{"text":"Reorder","click_action":{"type":"reorder"}}],
              "rating_container_v2":{"title":{"text":"Your rating"},"rating":3,"secondary_click_actions":[{"type":"rate_order"}]}}}]""").single()
        fun text(id: Int) = card.requireViewById<TextView>(id).text.toString()
        val items = card.requireViewById<LinearLayout>(R.id.item_container)
        val stars = card.requireViewById<FeedbackRatingBar>(R.id.rating_star_bar)

        // The bottom container's title goes to subtitle4, the rating container's title goes to
        // subtitle6, and the right button's text goes to its own view.
        assertEquals(listOf("Pizza Place", "Delivered", "Your rating", "Menu"),
            listOf(text(R.id.title), text(R.id.subtitle4), text(R.id.subtitle6), text(R.id.top_container_right_button)))
        // Two entries in items give two child rows in item_container.
        assertEquals(2, items.childCount)
        assertEquals(3, stars.rating)
        // With this data the feedback button stays hidden while the star bar shows the rating.
        assertEquals(View.GONE, card.requireViewById<View>(R.id.feedback_button).visibility)

        card.performClick()
        card.requireViewById<View>(R.id.top_container).performClick()
        card.requireViewById<View>(R.id.top_container_right_button).performClick()
        // Only the first item has a click_action, and its tap is forwarded with that action's type
        // "open_item".
        items.getChildAt(0).performClick()
        card.requireViewById<LinearLayout>(R.id.bottom_button_container).getChildAt(0).performClick()
        // Child index 4 is the fifth star, so the tap sets the rating to 5. The bar keeps that
        // value, as the check below shows.
        stars.getChildAt(4).performClick()
        assertEquals(listOf("card", "header", "top open_menu", "item open_item", "button reorder", "rated 5 rate_order"), calls)
        assertEquals(5, stars.rating)
    }
}
