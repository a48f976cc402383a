/*
 * Checks that tapping the collapse icon of an expanded CrystalSnippetType5 hides its expanded view
 * and tells the callback, with both the data flag and the argument false.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type5

import android.app.Activity
import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SnippetClickDispatcherTest {

    @Test
    fun theCollapseArrowClosesTheOpenCrystalSnippetAndTellsItsCallback() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val told = mutableListOf<String>()
        val snippet = CrystalSnippetType5(activity)
        snippet.callback = object : CrystalSnippetType5.Callback {
            override fun onCrystalSnippetType5Clicked(clickAction: ActionItemData?) = Unit
            override fun onCrystalSnippetType5ImageExpanded(clickAction: ActionItemData) = Unit
            override fun onCrystalSnippetType5ExpandCollapseClick(data: CrystalSnippetDataType5?, isExpanded: Boolean) {
                told += "${data?.expanded} $isExpanded"
            }
        }
        // The data starts expanded, and setExpandedViewVisibility is called directly so the
        // expanded view is VISIBLE before the tap.
        snippet.snippetData = CrystalSnippetDataType5(expanded = true)
        snippet.setExpandedViewVisibility()
        assertEquals(View.VISIBLE, snippet.expandedView.visibility)

        snippet.collapseIcon.performClick()
        assertEquals(View.GONE, snippet.expandedView.visibility)
        // One callback: data.expanded has already turned false when it runs, and isExpanded is
        // false too.
        assertEquals(listOf("false false"), told)
    }
}
