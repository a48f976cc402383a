/*
 * Checks CancelOrderTimerView as a list row. Data is parsed from JSON with Gson and bound through
 * CancelOrderTimerRenderer in a UniversalAdapter, and the interaction records each callback as a
 * string. The tests compare the whole event list, so each button, row and end callback must fire
 * exactly when expected. The remaining_time value decides whether the timer ends as soon as it is
 * bound.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.google.gson.Gson
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CancelOrderTimerViewTest {

    /**
     * Entries read "button <title>", "end <title>" or "snippet <action type>", in the order the
     * callbacks arrive.
     */
    private val events = mutableListOf<String>()
    private val interaction = object : CancelOrderTimerInteraction {
        override fun onCancelOrderTimerButtonClicked(data: CancelOrderTimerData) { events += "button ${data.title?.text}" }
        override fun onCancelOrderTimerEnd(data: CancelOrderTimerData) { events += "end ${data.title?.text}" }
        override fun onCancelOrderTimerSnippetClicked(data: ActionItemData) { events += "snippet ${data.actionType}" }
    }

    /** Shows the snippet as a feed would: the server's JSON through the renderer in a list. */
    private fun show(json: String): CancelOrderTimerView {
        // Idling the main looper after setContentView lets the RecyclerView lay out, so child 0
        // exists when it is returned.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = UniversalAdapter(listOf(CancelOrderTimerRenderer(interaction)))
            .apply { setData(listOf(Gson().fromJson(json, CancelOrderTimerData::class.java))) }
        activity.setContentView(list)
        ShadowLooper.idleMainLooper()
        return list.getChildAt(0) as CancelOrderTimerView
    }

    /**
     * Builds timer JSON in which extra goes right after the title and must end with a comma. Total
     * and animation durations are 30000, and remaining sets the time left, with 0 used for an
     * expired timer.
     */
    private fun timer(remaining: Long, extra: String = "") = """{"title": {"text": "Cancel order?"}, $extra
        "lottie": {"url": "http://127.0.0.1:1/timer.json", "total_duration": 30000, "remaining_time": $remaining, "animation_duration": 30000}}"""

    @Test
    fun aRunningTimerShowsItsDataAndPassesTapsOn() {
        // 12000 left of 30000 means the timer is running, so binding adds no end event.
        val view = show(timer(12000, """"subtitle": {"text": "Free within 30 seconds"}, "button": {"text": "Cancel", "type": "solid"},
            "click_action": {"type": "open_order"},"""))
        assertEquals("Cancel order?", view.binding.title.text.toString())
        assertEquals("Free within 30 seconds", view.binding.subtitle.text.toString())
        assertEquals("Cancel", view.binding.button.text.toString())
        assertEquals(View.VISIBLE, view.binding.lottieView.visibility)
        assertEquals(emptyList<String>(), events)

        // The button tap reports the data's title and then the row tap reports the click_action
        // type, in that order.
        view.binding.button.performClick()
        view.performClick()
        assertEquals(listOf("button Cancel order?", "snippet open_order"), events)

        // A recycled view bound to another order takes that order's clock: data that says
        // "expired" ends it.
        view.setData(Gson().fromJson(timer(0), CancelOrderTimerData::class.java))
        assertEquals(listOf("button Cancel order?", "snippet open_order", "end Cancel order?"), events)
    }

    @Test
    fun anExpiredTimerEndsAtOnceAndMissingPartsAreHidden() {
        // With 0 remaining, the end callback fires once during binding.
        val view = show(timer(0))
        assertEquals(listOf("end Cancel order?"), events)
        assertEquals(View.GONE, view.binding.subtitle.visibility)
        assertEquals(View.GONE, view.binding.button.visibility)
        // The data has no click_action, so a tap on the row adds no event and the list stays at
        // one.
        view.performClick()
        assertEquals(1, events.size)

        // The same view bound again (recycled) with a subtitle and a button shows them.
        view.setData(Gson().fromJson(timer(0, """"subtitle": {"text": "Too late"}, "button": {"text": "Help"},"""), CancelOrderTimerData::class.java))
        // Views hidden by the previous bind must show again when the new data has them.
        assertEquals(View.VISIBLE, view.binding.subtitle.visibility)
        assertEquals(View.VISIBLE, view.binding.button.visibility)
    }
}
