/*
 * Renders two toggle-vote rows, one in the "initial" state and one in the "final" state, from the
 * same button definitions. It checks which left text each row shows and whether the right button
 * appears. Each tap callback records the state of the data it received, which proves that each row
 * passes its own data.
 */
package com.zomato.ui.lib.organisms.snippets.toggle

import android.view.View
import android.widget.TextView
import com.application.zomato.R
import com.zomato.ui.lib.organisms.snippets.showInFeed
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ToggleVoteSnippetTest {

    @Test
    fun theVoteRowShowsItsStateButtonsAndPassesTapsWithItsData() {
        val taps = mutableListOf<String>()
        val interaction = object : ToggleVoteInteraction {
            override fun onLeftButtonClicked(data: ToggleVoteSnippetData?) { taps += "left ${data?.state}" }
            override fun onRightButtonClicked(data: ToggleVoteSnippetData?) { taps += "right ${data?.state}" }
        }
        // Both rows share these buttons, so any difference between them comes only from their
        // state.
        val buttons = """"left_initial_button":{"text":"Helpful"},"left_final_button":{"text":"Voted"},"right_button":{"text":"Undo"}"""
        // The two rendered views are destructured in the order of the JSON array.
        val (initial, final) = showInFeed(ToggleVoteSnippetRenderer(interaction), Array<ToggleVoteSnippetData>::class.java,
            """[{"state":"initial",$buttons},{"state":"final",$buttons}]""")

        // The initial state shows left_initial_button's text and hides the right button. The final
        // state shows left_final_button's text with the right button visible.
        assertEquals("Helpful", initial.requireViewById<TextView>(R.id.left_button).text)
        assertEquals(View.GONE, initial.requireViewById<View>(R.id.right_button).visibility)
        assertEquals("Voted", final.requireViewById<TextView>(R.id.left_button).text)
        assertEquals(View.VISIBLE, final.requireViewById<View>(R.id.right_button).visibility)

        initial.requireViewById<View>(R.id.left_button).performClick()
        final.requireViewById<View>(R.id.right_button).performClick()
        assertEquals(listOf("left initial", "right final"), taps)
    }
}
