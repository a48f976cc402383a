/*
 * Two snippet click tests on the application context. A tap on ZV2ImageTextSnippetType38, wired
 * through SnippetClickListener, hands the snippet's own itemData to the listener. For
 * ZV2ImageTextSnippetType79, the right button is bound from JSON and the data is then swapped.
 * Without should_show_right_button_loader, a tap leaves the button shown and the loader hidden.
 * With it true, a tap hides the button and shows the loader. The listener hears both taps.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type38

import android.view.View
import com.google.gson.Gson
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetDataType79
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetType79
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SnippetClickListenerTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun tapOnTheType38SnippetGoesToItsListenerWithItsData() {
        val clicked = mutableListOf<V2ImageTextSnippetDataType38?>()
        val snippet = ZV2ImageTextSnippetType38(context, listener = object : ZV2ImageTextSnippetType38.Listener {
            override fun onV2ImageTextSnippetType38ItemClicked(data: V2ImageTextSnippetDataType38?) { clicked.add(data) }
        })
        // itemData must be set before the tap, because the listener receives whatever it holds.
        snippet.itemData = V2ImageTextSnippetDataType38()
        snippet.setOnClickListener(SnippetClickListener(snippet, 0))

        snippet.performClick()

        assertEquals(1, clicked.size)
        // assertSame requires the listener to get the very itemData object, not an equal copy.
        assertSame(snippet.itemData, clicked[0])
    }

    @Test
    fun type79RightButtonTurnsIntoTheLoaderOnlyWhenTheDataAsks() {
        val told = mutableListOf<ZV2ImageTextSnippetDataType79?>()
        val snippet = ZV2ImageTextSnippetType79(context, listener = object : ZV2ImageTextSnippetType79.Listener {
            override fun onV2ImageTextSnippetType79RightButtonClicked(data: ZV2ImageTextSnippetDataType79?) { told.add(data) }
            override fun onV2ImageTextSnippetType79RightIconClicked(data: ZV2ImageTextSnippetDataType79?) = Unit
            override fun onV2ImageTextSnippetType79Clicked(data: ZV2ImageTextSnippetDataType79?) = Unit
        })
        // The %s is filled with nothing or with one extra field, so both versions share the same
        // container and padding.
        val json = """{"right_container": {"button": {"text": "Add"}}, "right_button_drawable_padding": 6.7%s}"""
        val button = snippet.rightButton!!
        snippet.snippetData = Gson().fromJson(json.format(""), ZV2ImageTextSnippetDataType79::class.java)
        // Binds the button from the button data parsed out of right_container.
        snippet.bindRightButton(snippet.snippetData?.rightContainer?.button, button)

        button.performClick()
        // The padding of 6.7 in the JSON reads back as 6 from compoundDrawablePadding, which is an
        // int. The text comes from the button data.
        assertEquals(listOf(View.VISIBLE, View.GONE, 6, "Add"), listOf(button.visibility, snippet.rightButtonLoader!!.visibility, button.compoundDrawablePadding, button.text.toString()))

        // Only snippetData is replaced and the button is not rebound, so the tap takes the loader
        // flag from the current data.
        snippet.snippetData = Gson().fromJson(json.format(""", "should_show_right_button_loader": true"""), ZV2ImageTextSnippetDataType79::class.java)
        button.performClick()
        // The button becomes INVISIBLE rather than GONE while the loader shows.
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE), listOf(button.visibility, snippet.rightButtonLoader!!.visibility))
        // Both taps reached onV2ImageTextSnippetType79RightButtonClicked, whether or not the
        // loader showed.
        assertEquals(2, told.size)
    }
}
