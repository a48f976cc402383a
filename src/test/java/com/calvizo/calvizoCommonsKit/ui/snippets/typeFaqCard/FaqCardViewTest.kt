/*
 * Renders one FAQ card from JSON through a UniversalAdapter in a RecyclerView, then checks its
 * title, its question rows, the collapsed answers and what a tap on an answer does. Gson turns the
 * JSON into FaqCardData, and FaqCardRenderer builds the FaqCardView. The card's binding exposes
 * the title and the faqFeature container, which holds one child per qna entry.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.customviews.expandableTextView.CalvizoExpandableTextView
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.google.gson.Gson
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FaqCardViewTest {

    private val json = """{"title": {"text": "Printing FAQs"}, "qna": [
        {"question": {"text": "How long does a print take?"}, "answer": {"text": "About ten minutes."}},
        {"question": {"text": "Can I print in colour?"}, "answer": {"text": "Yes, pick colour."}}]}"""

    @Test
    fun theQuestionsShowAndATapOnARowExpandsItsAnswer() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = UniversalAdapter(listOf(FaqCardRenderer()))
            .apply { setData(listOf(Gson().fromJson(json, FaqCardData::class.java))) }
        activity.setContentView(list)
        // Running the pending main-thread work lets the RecyclerView lay out, so the card is its
        // first child.
        ShadowLooper.idleMainLooper()
        val card = list.getChildAt(0) as FaqCardView
        val rows = card.binding.faqFeature
        fun answer(row: Int) = rows.getChildAt(row).requireViewById<CalvizoExpandableTextView>(R.id.expand_text_view)

        assertEquals("Printing FAQs", card.binding.title.text.toString())
        assertEquals(2, rows.childCount)
        assertEquals("Can I print in colour?", rows.getChildAt(1).requireViewById<TextView>(R.id.faq_question).text.toString())
        // The shown answer adds a space and a newline after the JSON text, so the expected string
        // must include them.
        assertEquals("About ten minutes. \n", answer(0).requireViewById<TextView>(R.id.expandable_text).text.toString())
        assertEquals(listOf(true, true), listOf(answer(0).isCollapsed, answer(1).isCollapsed))

        // A tap expands only the tapped row, and the second answer stays collapsed.
        answer(0).performClick()
        assertEquals(listOf(false, true), listOf(answer(0).isCollapsed, answer(1).isCollapsed))
        // The tap also logs an analytics event whose title property is the tapped row's question.
        val event = AnalyticsManager.trackedEvents.last()
        assertEquals("Print FAQ Clicked", event.name)
        assertEquals("How long does a print take?", event.properties["title"])
    }
}
