/*
 * Puts a MenuTabFragment into a bare FragmentActivity with 30 rows of 200px in a 1000px list, then
 * scrolls it and records the pinned and scrolled-down callbacks in order. The repository's menu
 * info sets percentage_menu_scroll to 0.3, and bottomStickyTextLD is checked against that share
 * after scrolling. The view model, adapter, threshold and listener are all set before the fragment
 * is added, so they are in place when commitNow creates its view.
 */
package com.library.zomato.ordering.menucart.views

import android.R
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.menucart.repo.MenuRepoImpl
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.viewmodels.MenuTabFragmentViewModelImpl
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuTabScrollListenerTest {

    /**
     * Fixed 200px TextView rows with no binding, so row count and scroll distance are the only
     * inputs: five rows fill the 1000px list.
     */
    private val rows = object : UniversalViewRenderer<UniversalRvData>(UniversalRvData::class.java) {
        override fun createViewHolder(parent: ViewGroup) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(-1, 200) }) {}
        override fun bindView(item: UniversalRvData, holder: RecyclerView.ViewHolder) {}
    }

    @Test
    fun scrollingReportsPinnedAndScrolledDownOnlyOnChangeAndTheStickyTextOnceEnoughIsSeen() {
        val repo = MenuRepoImpl().apply { menuInfo = Gson().fromJson("""{"bottom_sticky_text": {"config": {"percentage_menu_scroll": 0.3}},
            "filter": {"filters": [{"code_and_recommended_filters": {}}]}}""", ZMenuInfo::class.java) }
        val events = mutableListOf<String>()
        val fragment = MenuTabFragment().apply {
            viewModel = MenuTabFragmentViewModelImpl(repo).apply { pinnedHeaderEnabled = true }
            adapter = UniversalAdapter(listOf(rows)).apply { setData(List(30) { MenuItemData("dish$it", "c1") }) }
            scrollThreshold = 8
            listener = object : MenuTabFragment.Listener {
                override fun onPinnedStateChanged(pinned: Boolean) { events.add("pinned $pinned") }
                override fun onScrolledDownStateChanged(scrolledDown: Boolean) { events.add("down $scrolledDown") }
            }
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(R.id.content, fragment).commitNow()
        val rv = fragment.recyclerView
        // Idles the queued work, then measures and lays the list out by hand at 1080x1000 so that
        // it has a size and attached rows before scrollBy.
        shadowOf(Looper.getMainLooper()).idle()
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1000)

        rv.scrollBy(0, 1000) // rows 5-9 show: 6 of 30 seen, under the 0.3 share
        assertEquals(null, fragment.viewModel!!.bottomStickyTextLD.value)
        rv.scrollBy(0, 1000) // rows 10-14: 11 of 30 seen
        // Two more scrolls go on downward, and the -3000 brings the list back to the top, which
        // turns pinned and down off again.
        rv.scrollBy(0, 1000)
        rv.scrollBy(0, -3000)

        // Further scrolls in the same direction add no events, because each state is reported only
        // when it changes.
        assertEquals(listOf("pinned true", "down true", "pinned false", "down false"), events)
        // Once the share has passed 0.3, the sticky text value is not cleared by scrolling back to
        // the top.
        assertEquals(true to true, fragment.viewModel!!.bottomStickyTextLD.value)
        assertEquals(true, fragment.hasScrollTriggered)
    }
}
