/*
 * Renders a type-4 tooltip with radio rows and a bottom button, and checks that picking a row can
 * rewrite the button. The Gson passed to showInFeed maps the "update_action_button" action's data
 * to ButtonData. Picking the Cash row therefore checks that row alone and swaps the button's text
 * and click action. Every button tap reports its current action type, so the action list shows the
 * action before the pick and the action after it.
 */
package com.zomato.ui.lib.organisms.snippets.tooltipsnippets

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import com.application.zomato.R
import com.google.gson.GsonBuilder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionItemDataDeserializer
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType4
import com.zomato.ui.lib.organisms.snippets.showInFeed
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TooltipType4SnippetTest {

    @Test
    fun aPickedRowThatUpdatesTheButtonChecksItAloneAndTheButtonPassesItsAction() {
        val actions = mutableListOf<String?>()
        // Without this registered deserializer, the "update_action_button" data would not become a
        // ButtonData the snippet can apply to its bottom button.
        val gson = GsonBuilder().registerTypeAdapter(ActionItemData::class.java,
            ActionItemDataDeserializer(mapOf("update_action_button" to ButtonData::class.java))).create()
        val row = showInFeed(TooltipType4SnippetRenderer(object : TooltipInteraction {
            override fun onActionItemClicked(actionItemData: ActionItemData?) { actions += actionItemData?.actionType }
        }), Array<TooltipDataType4>::class.java, """[{"title":{"text":"Pay with"},
            "radio_button_items":[{"title":{"text":"Card"},"is_selected":true},
              {"title":{"text":"Cash"},"click_action":{"type":"update_action_button","data":{"text":"Pay by cash","click_action":{"type":"pay_cash"}}}}],
            "bottom_button":{"text":"Pay","click_action":{"type":"pay_card"}}}]""", gson).single()
        val rows = row.requireViewById<LinearLayout>(R.id.container_layout)
        // Finds the radio button inside row i of container_layout.
        fun radio(i: Int) = rows.getChildAt(i).requireViewById<RadioButton>(R.id.radio_button)
        val button = row.requireViewById<TextView>(R.id.bottom_button)

        assertEquals("Pay with", row.requireViewById<TextView>(R.id.title).text.toString())
        // In each row the second child is the title TextView.
        assertEquals("Cash", (rows.getChildAt(1) as LinearLayout).getChildAt(1).let { (it as TextView).text.toString() })
        // This tap comes before any pick, so it reports the button's own action, "pay_card".
        button.performClick()

        // The Cash row was not selected, and picking it unchecks Card: only one row stays checked.
        rows.getChildAt(1).performClick()
        assertEquals(listOf(false, true), listOf(radio(0).isChecked, radio(1).isChecked))
        assertEquals("Pay by cash", button.text.toString())
        // The button now carries the picked row's ButtonData, so this tap reports "pay_cash".
        button.performClick()
        assertEquals(listOf("pay_card", "pay_cash"), actions)
        assertEquals(View.VISIBLE, button.visibility)
    }
}
