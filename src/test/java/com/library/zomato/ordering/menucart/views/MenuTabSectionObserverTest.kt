/*
 * Builds a MenuTabFragment over a repository for res_id 5 whose adapter holds 30 rows of 200px. A
 * MenuHeaderData named sides sits at position 10, dish20 in category c2 sits at 20, and every
 * other position is dishN in c1. Each AutoScrollToSection is set on autoScrollToSectionLD and
 * followed by layOut, which idles the main looper and lays the list out at 1080x1000 so that
 * positions and offsets can be read. The header case checks the header's offset from the top. The
 * item case checks the first visible position and that the add waits for delayWithInit.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.AutoScrollToSection
import com.library.zomato.ordering.data.AutoScrollToSectionData
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.repo.MenuRepoImpl
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.viewmodels.MenuTabFragmentViewModelImpl
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A server's auto-scroll event scrolls a menu tab to the header or item it names, and adds the item when it asks to. */
@RunWith(RobolectricTestRunner::class)
class MenuTabSectionObserverTest {

    /**
     * At 200px per row, positions map straight to pixels: the header at row 10 starts 2000px down
     * the list.
     */
    private val rows = object : UniversalViewRenderer<UniversalRvData>(UniversalRvData::class.java) {
        override fun createViewHolder(parent: ViewGroup) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(-1, 200) }) {}
        override fun bindView(item: UniversalRvData, holder: RecyclerView.ViewHolder) {}
    }

    @Test
    fun autoScrollReachesTheHeaderOrItemAndAddsTheItemWhenAsked() {
        val repo = MenuRepoImpl(MenuCartInitModel(5))
        val fragment = MenuTabFragment().apply {
            viewModel = MenuTabFragmentViewModelImpl(repo)
            adapter = UniversalAdapter(listOf(rows)).apply {
                setData(List(30) { i -> if (i == 10) MenuHeaderData("sides") else MenuItemData("dish$i", if (i == 20) "c2" else "c1") })
            }
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val rv = fragment.recyclerView
        // Rerun after each event, because the scroll's effect on row positions is only read after
        // idling and a fresh layout.
        fun layOut() {
            shadowOf(Looper.getMainLooper()).idle()
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1080, 1000)
        }
        layOut()
        val firstShown = { (rv.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() }

        // A header type with autoAddToCart false scrolls to the header named sides and adds
        // nothing to the cart.
        fragment.viewModel!!.autoScrollToSectionLD.value = AutoScrollToSection("header", AutoScrollToSectionData("sides", autoAddToCart = false))
        layOut()
        // The header sits 50dp below the top.
        assertEquals(activity.resources.getDimensionPixelSize(com.application.zomato.R.dimen.size50),
            rv.findViewHolderForAdapterPosition(10)!!.itemView.top)

        // A menu_item type for dish20 in c2 with autoAddToCart true scrolls row 20 to the top. The
        // add waits delayWithInit milliseconds, so the quantity is 0 before that idle and 1 after
        // it.
        fragment.viewModel!!.autoScrollToSectionLD.value = AutoScrollToSection("menu_item", AutoScrollToSectionData("dish20", "c2", true))
        layOut()
        assertEquals(20, firstShown())
        assertEquals(0, repo.getItemQuantity("dish20"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(fragment.delayWithInit))
        assertEquals(1, repo.getItemQuantity("dish20"))
    }
}
