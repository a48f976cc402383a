/*
 * Exercises two list UI pieces under Robolectric: a tab snippet that styles its selected tab's
 * title and tag from JSON data, and a horizontal snap list view holder that scrolls to a stored
 * row. The tab test parses the data with Gson, binds it, checks the colours, then clicks the
 * second tab and checks that the selection and the styling move with it. The rail test lays out a
 * 300-pixel-wide list of 100-pixel items and binds one ScrollData object twice. The first bind,
 * with a pending reset, keeps the list at its start and consumes the reset, and the second bind
 * scrolls to the row. The main looper is idled after each bind so that queued main-thread work
 * runs before any positions are read.
 */
package com.application.zomato.app.orderkit

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.AppLauncher
import com.application.zomato.R
import com.google.gson.Gson
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.utils.rv.SushiRecyclerView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.TabSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.ZTabSnippetType7
import com.zomato.ui.lib.utils.rv.data.BaseHorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.BaseHorizontalListSnapViewHolder
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class OrderKitDispatchRunnableTest {

    @Test
    fun theTabSnippetType7ColoursTheSelectedTabsTitleAndTagAndATapMovesThem() {
        val activity = AppLauncher.startScreen("")
        // The config makes red the selected title colour; the first item starts selected with a
        // green selected tag, and the second has only an unselected tag that sets a blue border
        // colour but no fill.
        val data = Gson().fromJson(
            """{"config":{"selected_text_color":{"hex":"#FF0000"}},"items":[
              {"title":{"text":"All"},"is_selected":true,"selected_tag":{"title":{"text":"New"},"bg_color":{"hex":"#00FF00"}}},
              {"title":{"text":"Veg"},"unselected_tag":{"title":{"text":"5"},"border_color":{"hex":"#0000FF"}}}]}""",
            TabSnippetType7Data::class.java
        )
        val snippet = ZTabSnippetType7(activity).apply { setData(data) }
        // Both helpers look inside the tab's child at index i, so they rely on each tab being one
        // direct child of the snippet, in item order.
        fun title(i: Int) = snippet.getChildAt(i).requireViewById<TextView>(R.id.title)
        fun tag(i: Int) = snippet.getChildAt(i).requireViewById<ZTag>(R.id.tag).background as GradientDrawable
        assertEquals("Veg", title(1).text.toString())
        // The selected title takes the config's red, and the unselected one falls back to
        // sushi_grey_900.
        assertEquals(Color.RED, title(0).currentTextColor)
        assertEquals(activity.getColor(R.color.sushi_grey_900), title(1).currentTextColor)
        assertEquals(Color.GREEN, tag(0).color!!.defaultColor)
        // The second tab's tag sets only a border colour, so its fill reads as white.
        assertEquals(Color.WHITE, tag(1).color!!.defaultColor)

        // Clicking the tab's own view checks that the click handler updates
        // currentlySelectedTabPosition and restyles both tabs.
        snippet.getChildAt(1).performClick()
        assertEquals(1, snippet.currentlySelectedTabPosition)
        assertEquals(activity.getColor(R.color.sushi_grey_900), title(0).currentTextColor)
        assertEquals(Color.RED, title(1).currentTextColor)
        // The first tab has no unselected tag: the default white box; the second's tag is now its selected one (none).
        assertEquals(Color.WHITE, tag(0).color!!.defaultColor)
        assertEquals(Color.WHITE, tag(1).color!!.defaultColor)
    }

    @Test
    fun theSnapRailScrollsToItsRowUnlessAResetIsPendingWhichIsThenCleared() {
        val activity = AppLauncher.startScreen("")
        // The holder is built around this list with a horizontal LinearLayoutManager, and the
        // assertions read positions from that manager.
        val rv = SushiRecyclerView(activity)
        val holder = BaseHorizontalListSnapViewHolder(rv, LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false))
        rv.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // The adapter has 30 items of 100 px inside a 300 px container, so about three are
            // visible at once and position 20 starts well off screen.
            override fun getItemCount() = 30
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(activity).apply { layoutParams = ViewGroup.LayoutParams(100, 100) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
        }
        activity.setContentView(rv, ViewGroup.LayoutParams(300, 100))
        // Idling lets the first layout pass run before anything is bound.
        ShadowLooper.idleMainLooper()

        // The data asks for position 20 and also has shouldResetScroll set; on this bind the reset
        // takes precedence.
        val reset = BaseHorizontalSnapRvData(BaseHorizontalSnapRvData.ScrollData(20, shouldResetScroll = true))
        holder.bind(reset)
        ShadowLooper.idleMainLooper()
        assertEquals(0, holder.layoutManager.findFirstVisibleItemPosition())
        // The bind clears the flag on the data object itself, so binding the same instance again
        // behaves differently.
        assertFalse(reset.scrollData.shouldResetScroll)

        // This is the same object, now without a pending reset, so the holder scrolls to position
        // 20.
        holder.bind(reset)
        ShadowLooper.idleMainLooper()
        // The explicit layout at the 300×100 size makes the visible positions reflect the scroll.
        rv.layout(0, 0, 300, 100)
        val first = holder.layoutManager.findFirstVisibleItemPosition()
        // The test checks only that 20 falls within the visible range, not that it is the first
        // visible item.
        assertEquals(true, 20 in first..holder.layoutManager.findLastVisibleItemPosition())
    }
}
