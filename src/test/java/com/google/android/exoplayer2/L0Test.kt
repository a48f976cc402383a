/*
 * Checks that a tag search typed through l0 queries the getUserTags route, fills the
 * TagSearchHandler's adapter and shows the list. It also checks that an empty search clears the
 * results and hides the list. LocalApiServer records each query it gets, and the communicator
 * records every result count.
 */
package com.google.android.exoplayer2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.AppLauncher
import com.library.zomato.commonskit.localserver.LocalApiServer
import com.zomato.library.mediakit.reviews.writereview.TagSearchHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class L0Test {

    @Test
    fun aTypedTagSearchListsTheFoundTagsAndAnEmptyOneClearsThem() {
        val queries = mutableListOf<String?>()
        // Every getUserTags request gets HTTP 200 and the same two tags, whatever the query.
        LocalApiServer.start().route("getUserTags") {
            queries.add(it.params["query"])
            LocalApiServer.Reply(200, """{"tags":[{"id":"1","text":"Pia"},{"id":"2","text":"Pim"}]}""")
        }
        val list = RecyclerView(AppLauncher.startScreen(""))
        val counts = mutableListOf<Int>()
        val handler = TagSearchHandler(list).apply {
            communicator = object : TagSearchHandler.Communicator {
                override fun onTagResultsChanged(count: Int) { counts.add(count) }
            }
        }
        val listener = l0(handler, 3)

        listener.onTagSearchChanged("pi")
        assertEquals(View.VISIBLE, list.visibility)
        // The reply is asynchronous, so the test waits for the first count before checking the
        // query and the adapter size.
        assertTrue(AppLauncher.idleUntil { counts.isNotEmpty() })
        assertEquals(listOf("pi"), queries)
        assertEquals(2, handler.adapter.itemCount)

        // The checks after the empty search run with no waiting, so clearing must be finished when
        // the call returns.
        listener.onTagSearchChanged("")
        assertEquals(listOf(2, 0), counts)
        assertEquals(0, handler.adapter.itemCount)
        assertEquals(View.GONE, list.visibility)
    }
}
