package com.zomato.android.zcommons.genericlisting.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.CancelOrderTimerView
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn.Answer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A listing page that the server returns with the UI kit's snippet types shows each through its renderer. */
@RunWith(RobolectricTestRunner::class)
class GenericListingSnippetsTest {

    private fun snippet(type: String, data: String) = """{"layout_config": {"snippet_type": "$type"}, "snippet_data": $data}"""

    private val page = """{"results": [
        ${snippet("cancel_order_timer", """{"title": {"text": "Cancel order?"}, "button": {"text": "Cancel", "click_action": {"type": "cancel_order"}},
            "lottie": {"url": "http://127.0.0.1:1/t.json", "total_duration": 30000, "remaining_time": 20000, "animation_duration": 30000}}""")},
        ${snippet("qd_faq_card", """{"title": {"text": "FAQs"}, "qna": [{"question": {"text": "Why?"}, "answer": {"text": "Because."}}]}""")},
        ${snippet("toggle_vote_snippet", """{"state": "initial", "left_initial_button": {"text": "Helpful"}}""")},
        ${snippet("tooltip_type_4_snippet", """{"title": {"text": "Pay with"}, "radio_button_items": [{"title": {"text": "Card"}}]}""")},
        ${snippet("transaction_tabs", """{"categories": [{"title": {"text": "All"}, "is_selected": true}]}""")},
        ${snippet("order_history_snippet_type_2", """{"top_container": {"title": {"text": "Pizza Place"}}}""")},
        ${snippet("v3_image_text_snippet_type34", """{"title": {"text": "Pure veg fleet"}}""")}
    ]}"""

    @After
    fun tearDown() = GenericListingStandIn.reset()

    @Test
    fun eachSnippetTypeOfAServedPageShowsThroughItsRenderer() {
        GenericListingStandIn.serve("v1/listing/order", Answer.Page(page))
        val app = RuntimeEnvironment.getApplication()
        GenericListingActivity.start(app, "v1/listing/order", null, null, null, null, "Zomato", null)
        val activity = Robolectric.buildActivity(GenericListingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val rv = activity.requireViewById<RecyclerView>(R.id.generic_listing_rv)
        idleUntil { rv.adapter!!.itemCount > 0 }
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 20000)

        val rows = (0 until rv.childCount).map { rv.getChildAt(it) }
        assertEquals(listOf("CancelOrderTimerView", "FaqCardView", "ToggleVoteSnippet", "TooltipType4Snippet", "TransactionTabsView",
            "OrderHistorySnippetType2", "ZV3ImageTextSnippetType34"), rows.map { it.javaClass.simpleName })

        // A tap on the timer's button reaches the page, which takes its action.
        (rows[0] as CancelOrderTimerView).binding.button.performClick()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<GenericListingFragment>().single()
        assertEquals("cancel_order", fragment.viewModel!!.actionLiveData.value?.actionType)
    }
}
