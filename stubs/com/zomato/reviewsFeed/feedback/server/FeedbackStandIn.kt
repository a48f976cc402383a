// Stands in for the server's feedback pages (not part of this build): answers getFeedbackPage on
// LocalApiServer with the page that the run or test set for the source, and takes submitFeedback's
// rating for the source, answering the source's page to show next.
package com.zomato.reviewsFeed.feedback.server

import com.library.zomato.commonskit.localserver.LocalApiServer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object FeedbackStandIn {
    /** The feedback page's JSON of each source; a source without one answers 404. */
    val pages = ConcurrentHashMap<String, String>()
    val requests = CopyOnWriteArrayList<LocalApiServer.Request>()

    /** The rating submitted last for each source. */
    val ratings = ConcurrentHashMap<String, Int>()

    fun start(): LocalApiServer {
        val server = LocalApiServer.start()
        server.route("getFeedbackPage") { request ->
            requests.add(request)
            pages[request.params["source"].orEmpty()]?.let { LocalApiServer.Reply(200, it) } ?: LocalApiServer.Reply(404)
        }
        server.route("submitFeedback") { request ->
            requests.add(request)
            val source = request.params["source"].orEmpty()
            val rating = request.params["rating"]?.toIntOrNull()
            val page = pages[source]
            if (rating == null || page == null) LocalApiServer.Reply(if (page == null) 404 else 400)
            else LocalApiServer.Reply(200, page).also { ratings[source] = rating }
        }
        return server
    }

    fun reset() {
        pages.clear()
        requests.clear()
        ratings.clear()
    }
}
