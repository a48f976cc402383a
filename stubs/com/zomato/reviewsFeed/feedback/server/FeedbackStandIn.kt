// Stands in for the server's feedback pages (not part of this build): answers getFeedbackPage on
// LocalApiServer with the page that the run or test set for the source.
package com.zomato.reviewsFeed.feedback.server

import com.library.zomato.commonskit.localserver.LocalApiServer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object FeedbackStandIn {
    /** The feedback page's JSON of each source; a source without one answers 404. */
    val pages = ConcurrentHashMap<String, String>()
    val requests = CopyOnWriteArrayList<LocalApiServer.Request>()

    fun start(): LocalApiServer {
        val server = LocalApiServer.start()
        server.route("getFeedbackPage") { request ->
            requests.add(request)
            pages[request.params["source"].orEmpty()]?.let { LocalApiServer.Reply(200, it) } ?: LocalApiServer.Reply(404)
        }
        return server
    }

    fun reset() {
        pages.clear()
        requests.clear()
    }
}
