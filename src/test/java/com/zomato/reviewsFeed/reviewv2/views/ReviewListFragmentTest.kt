/*
 * Checks paging in ReviewListFragment, the child of ReviewDisplayFragment, against LocalApiServer.
 * The loadReviewData route answers with a first page that has has_more true unless load_more is
 * true, and with a last page otherwise. Each page holds one type-34 snippet titled after its page.
 * The test waits until both rows show and has_more is spent, then checks that the two requests
 * came in order.
 */
package com.zomato.reviewsFeed.reviewv2.views

import androidx.fragment.app.FragmentActivity
import com.application.zomato.AppLauncher
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.library.zomato.commonskit.localserver.LocalApiServer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Data
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class ReviewListFragmentTest {

    /**
     * One-row page JSON: a v3_image_text_snippet_type34 snippet with the given title, plus the
     * has_more flag.
     */
    private fun page(title: String, hasMore: Boolean) =
        """{"results":[{"layout_config":{"snippet_type":"v3_image_text_snippet_type34"},"snippet_data":{"title":{"text":"$title"}}}],"has_more":$hasMore}"""

    @Test
    fun theListShowsTheParentsFirstPageAndLoadMoreFetchesTheNext() {
        // A thread-safe list, so the route handler and the test's reads need no extra locking.
        val asked = CopyOnWriteArrayList<String>()
        LocalApiServer.start().route("loadReviewData") { request ->
            val loadMore = request.params["load_more"]!!
            asked.add(loadMore)
            LocalApiServer.Reply(200, if (loadMore == "true") page("Second", false) else page("First", true))
        }
        val activity = AppLauncher.startScreen("com.zomato.reviewsFeed.ReviewActivity") as FragmentActivity
        val parent = activity.supportFragmentManager.fragments.single() as ReviewDisplayFragment
        // The list is looked up by its tag in the parent's child fragment manager.
        val list = parent.childFragmentManager.findFragmentByTag("ReviewListFragment") as ReviewListFragment
        val adapter = list.getRvAdapter()

        // The first page arrives through the parent's view model; showing its last row asks the parent for the next.
        assertTrue(idleUntil { adapter.itemCount == 2 && !list.reviewsViewModel.hasMore })
        // Exactly two requests, load_more false then true. has_more false on the second page means
        // no third request is made.
        assertEquals(listOf("false", "true"), asked)
        // Rows keep page order, with the titles read from each snippet's titleData.
        assertEquals(listOf("First", "Second"), (0..1).map { (adapter.getItem(it) as V3ImageTextSnippetType34Data).titleData?.text })
    }
}
