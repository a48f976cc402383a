/*
 * Renders one type-34 image-text snippet from JSON through its renderer and drives it the way a
 * user would. The shared interaction object records every callback as a string in the calls list,
 * so each assertion checks both which callbacks fired and their order. The first test walks the
 * texts, the taps, the header collapse and a rebind. The second test makes the snippet attempt its
 * checkbox animation with an animation URL that cannot load. It then checks that the snippet falls
 * back to the plain checkbox and records that the animation was shown.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.R
import com.google.gson.Gson
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.showInFeed
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ZV3ImageTextSnippetType34Test {

    /**
     * JUnit builds a new instance of the test class for each test method, so calls starts empty in
     * every test.
     */
    private val calls = mutableListOf<String>()
    private val interaction = object : V3ImageTextSnippetType34Interaction {
        override fun onItemClicked(data: V3ImageTextSnippetType34Data?) { calls += "item ${data?.titleData?.text}" }
        override fun onButtonClicked(buttonData: ButtonData) { calls += "button ${buttonData.text}" }
        override fun onSwitchContainerItemClick(switchItemData: SwitchItem, isItemClickableConfig: Map<SwitchItem, Boolean>) { calls += "switch" }
        override fun onV3ImageTextSnippetType34SwitchItemClicked(item: SwitchItem, id: String?) { calls += "switch $id" }
        override fun onV3ImageTextSnippetType34CheckboxChecked(isChecked: Boolean, data: V3ImageTextSnippetType34Data?) {
            calls += "checked $isChecked ${data?.checkBoxData?.isChecked}"
        }
        override fun onBottomContainerItemClicked(item: V3Type34BottomContainerItemData?) { calls += "bottom ${item?.id}" }
        // Starts as true so that the first test's checkbox needs no animation. The second test
        // sets it to false before rendering, and the snippet writes it back through
        // setShownPureVegFleetCheckboxAnimation.
        var shown = true
        override fun haveShownPureVegFleetCheckboxAnimation() = shown
        override fun setShownPureVegFleetCheckboxAnimation(shown: Boolean) { this.shown = shown }
    }

    @Test
    fun theSnippetShowsItsPartsPassesTapsAndCollapsesFromItsHeader() {
        // showInFeed renders the JSON array with the given renderer, and single() fails unless
        // exactly one view comes back.
        val row = showInFeed(ZV3ImageTextSnippetType34Renderer(interaction), Array<V3ImageTextSnippetType34Data>::class.java, """[{
            "title":{"text":"Pure veg fleet"},"tag":{"title":{"text":"New"}},"button":{"text":"Know more"},
            "checkbox":{"text":{"text":"Only pure veg"},"is_checked":false},
            "bottom_tooltip":{"title":{"text":"Saved 20"},"right_button":{"text":"Apply"}},
            "bottom_container_items":[{"id":"a","title":{"text":"Fast"}}],
            "expand_collapse_config":{"expand_state_title":{"text":"Hide"},"collapse_state_title":{"text":"Show"}}}]""").single()
        fun text(id: Int) = row.requireViewById<TextView>(id).text.toString()

        // The tag's title lands in subtitle1. The header shows expand_state_title ("Hide"), so the
        // snippet starts expanded.
        assertEquals(listOf("Pure veg fleet", "New", "Only pure veg", "Saved 20", "Hide"),
            listOf(text(R.id.title), text(R.id.subtitle1), text(R.id.checkbox_title), text(R.id.tooltip_title), text(R.id.tv_title_top_container)))

        row.performClick()
        row.requireViewById<View>(R.id.bottom_button).performClick()
        row.requireViewById<View>(R.id.tool_tip_container).performClick()
        // The box starts unchecked, so this tap checks it. The callback receives true, and the
        // data it carries already holds is_checked true, which gives "checked true true".
        row.requireViewById<View>(R.id.checkbox_title).performClick()
        row.requireViewById<ViewGroup>(R.id.bottom_container).getChildAt(0).performClick()
        assertEquals(listOf("item Pure veg fleet", "button Know more", "button Apply", "checked true true", "bottom a"), calls)

        // Tapping the header collapses the body: the main container goes GONE and the header
        // switches to collapse_state_title.
        row.requireViewById<View>(R.id.top_container).performClick()
        assertEquals(View.GONE, row.requireViewById<View>(R.id.main_container).visibility)
        assertEquals("Show", text(R.id.tv_title_top_container))

        // Bound again (as when recycled) with the box unchecked, it reports no change that the user did not make.
        (row as ZV3ImageTextSnippetType34).setData(Gson().fromJson("""{"checkbox":{"text":{"text":"Only pure veg"},"is_checked":false}}""",
            V3ImageTextSnippetType34Data::class.java))
        // Still five recorded calls: rebinding with an unchecked box fires no checkbox callback.
        assertEquals(5, calls.size)
    }

    @Test
    fun aCheckboxAnimationThatFailsToLoadBringsBackTheCheckboxOnce() {
        // Setting the flag to false before binding lets the snippet try the animation, because it
        // has not been shown yet.
        interaction.shown = false
        val row = showInFeed(ZV3ImageTextSnippetType34Renderer(interaction), Array<V3ImageTextSnippetType34Data>::class.java,
            """[{"checkbox":{"text":{"text":"Only pure veg"},"is_checked":true,"animation":{"url":"http://127.0.0.1:9/none.json"}}}]""").single()
        val lottie = row.requireViewById<View>(R.id.checkbox_lottie)
        val checkbox = row.requireViewById<View>(R.id.checkbox)
        // Polls for up to 10 s. Each pass sleeps 20 ms of real time and drains the main looper so
        // that posted work runs, until the flag is true and the checkbox is visible again.
        val deadline = System.currentTimeMillis() + 10_000
        while (!(interaction.shown && checkbox.visibility == View.VISIBLE) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        // The flag is now true, so a later bind will not try the animation again. The Lottie view
        // is hidden and the plain checkbox takes its place.
        assertEquals(true, interaction.shown)
        assertEquals(View.GONE, lottie.visibility)
        assertEquals(View.VISIBLE, checkbox.visibility)
    }
}
