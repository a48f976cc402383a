// Stands in for the server's loyalty rewards (not part of this build): answers fetchLoyaltyReward
// on LocalApiServer with the scratch card page that the run or test set for the reward's id.
package com.zomato.android.zcommons.referralScratchCard.server

import com.library.zomato.commonskit.localserver.LocalApiServer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object ScratchCardStandIn {
    /** The scratch card page's JSON of each reward id; an id without one answers 404. */
    val rewards = ConcurrentHashMap<Int, String>()

    /** An HTTP code that every call answers instead, while set. */
    @Volatile var failWith: Int? = null

    /** Every call received, in order. */
    val requests = CopyOnWriteArrayList<LocalApiServer.Request>()

    /** Registers the endpoint and starts the server; returns the server. */
    fun start(): LocalApiServer {
        val server = LocalApiServer.start()
        server.route("fetchLoyaltyReward") { request ->
            requests.add(request)
            failWith?.let { return@route LocalApiServer.Reply(it) }
            rewards[request.params["id"]?.toIntOrNull()]?.let { LocalApiServer.Reply(200, it) }
                ?: LocalApiServer.Reply(404, "{\"message\":\"No reward ${request.params["id"]}\"}")
        }
        return server
    }

    fun reset() {
        rewards.clear()
        failWith = null
        requests.clear()
    }
}
