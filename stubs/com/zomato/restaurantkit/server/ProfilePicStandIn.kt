// Stands in for the server's profile picture removal (not part of this build): answers
// removeProfilePic on LocalApiServer with the answer that the run or test set.
package com.zomato.restaurantkit.server

import com.library.zomato.commonskit.localserver.LocalApiServer
import java.util.concurrent.CopyOnWriteArrayList

object ProfilePicStandIn {
    /** The removal's JSON answer; null answers 404. */
    @Volatile var answer: String? = null
    val requests = CopyOnWriteArrayList<LocalApiServer.Request>()

    fun start(): LocalApiServer {
        val server = LocalApiServer.start()
        server.route("removeProfilePic") { request ->
            requests.add(request)
            answer?.let { LocalApiServer.Reply(200, it) } ?: LocalApiServer.Reply(404)
        }
        return server
    }

    fun reset() {
        answer = null
        requests.clear()
    }
}
