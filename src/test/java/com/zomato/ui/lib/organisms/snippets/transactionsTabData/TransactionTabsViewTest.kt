/*
 * Renders a transaction tabs view from JSON with two categories and an empty state, then taps the
 * second tab twice. The selection callback must fire only once, with the tapped category and the
 * shared empty-state data.
 */
package com.zomato.ui.lib.organisms.snippets.transactionsTabData

import android.widget.TextView
import com.application.zomato.R
import com.zomato.ui.lib.organisms.snippets.showInFeed
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TransactionTabsViewTest {

    @Test
    fun tappingAnotherTabPassesItsCategoryOnceAndMarksItSelected() {
        val picks = mutableListOf<String?>()
        val tabs = showInFeed(TransactionTabsRenderer(object : TransactionTabsView.TransactionTabInteraction {
            override fun onTransactionTabSelected(category: TransactionCategoryData, emptyStateData: TabsEmptyStateData?) {
                picks += "${category.titleData?.text} ${emptyStateData?.title?.text}"
            }
        }), Array<TransactionTabsData>::class.java, """[{"categories":[{"title":{"text":"All"},"is_selected":true},
            {"title":{"text":"Credits"}}],"empty_state":{"title":{"text":"No transactions"}}}]""").single() as TransactionTabsView
        // Each tab uses a custom view whose title TextView shows the category title.
        fun title(i: Int) = tabs.getTabAt(i)!!.customView!!.requireViewById<TextView>(R.id.title)

        assertEquals(listOf("All", "Credits"), listOf(title(0).text.toString(), title(1).text.toString()))
        // The first category has is_selected true, so tab 0 starts selected.
        assertEquals(0, tabs.selectedTabPosition)

        tabs.getTabAt(1)!!.view.performClick()
        // The second tap hits a tab that is already selected, so it adds no pick.
        tabs.getTabAt(1)!!.view.performClick()
        assertEquals(listOf("Credits No transactions"), picks)
        assertEquals(1, tabs.currentlySelectedTabPosition)
    }
}
