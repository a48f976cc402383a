/*
 * Robolectric tests for two pieces of drawer behaviour: when DrawerFragment shows its side bar,
 * and what DrawerOverlayMapper.apply returns for team lists and feedback resources. The side bar
 * test hosts a fresh DrawerFragment for each case through sideBarVisibility. The mapper test calls
 * apply directly, with mappers constructed with 1 and 2.
 */
package com.application.zomato.user.drawer

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.tabbed.data.HeaderDataProvider
import com.application.zomato.tabbed.data.SideBarContainer
import com.application.zomato.tabbed.data.SideBarItem
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.gamification.handcricket.teamselection.HCTeamSelectionInitModel
import com.zomato.reviewsFeed.feedback.data.FeedbackResponse
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DrawerOverlayMapperTest {

    /**
     * Builds and resumes a plain FragmentActivity, then adds the fragment with commitNow so its
     * view exists before the side bar's visibility is read; each call makes a new activity and
     * fragment.
     */
    private fun sideBarVisibility(data: HeaderDataProvider): Int {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = DrawerFragment.newInstance(data)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView().findViewById<View>(R.id.drawer_side_bar)!!.visibility
    }

    @Test
    fun theDrawersSideBarShowsOnlyWhileItHasAFirstItem() {
        // One side bar item makes the bar VISIBLE, while an empty item list and a provider built
        // with default arguments both give GONE.
        assertEquals(View.VISIBLE, sideBarVisibility(HeaderDataProvider(sideBarContainer = SideBarContainer(listOf(SideBarItem(TextData("Orders")))))))
        assertEquals(View.GONE, sideBarVisibility(HeaderDataProvider(sideBarContainer = SideBarContainer(emptyList()))))
        assertEquals(View.GONE, sideBarVisibility(HeaderDataProvider()))
    }

    @Test
    fun teamListsEndWithASpacerAndFeedbackOverlaysAreReadWhateverTheStatus() {
        val team = object : UniversalRvData {}
        // The string is not a row and is dropped, and a spacer row is appended. So items [team,
        // "not a row"] map to two rows: the same team object, then an EmptySnippetData whose
        // height is size_100 in pixels.
        @Suppress("UNCHECKED_CAST")
        val rows = DrawerOverlayMapper(1).apply(HCTeamSelectionInitModel(items = listOf(team, "not a row"))) as List<UniversalRvData>
        assertEquals(2, rows.size)
        assertSame(team, rows[0])
        assertEquals(ResourceUtils.getDimensionPixelSize(R.dimen.size_100), (rows[1] as EmptySnippetData).height)

        val overlay = "thanks"
        // An error resource still yields the content of its FeedbackResponse, while a loading
        // resource with no data yields null.
        assertSame(overlay, DrawerOverlayMapper(2).apply(Resource.error("offline", FeedbackResponse(overlay))))
        assertNull(DrawerOverlayMapper(2).apply(Resource.loading<FeedbackResponse>()))
    }
}
