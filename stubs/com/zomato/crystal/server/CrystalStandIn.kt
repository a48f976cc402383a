// Stands in for the server's order tracking (not part of this build): answers order/crystal_v2 on
// LocalApiServer with the order page that the run or test set for the tab id, and getMaskedNumber
// with the masked number that it set.
package com.zomato.crystal.server

import com.library.zomato.commonskit.localserver.LocalApiServer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object CrystalStandIn {
    /** The order page's JSON of each tab id; an id without one answers 404. */
    val orders = ConcurrentHashMap<String, String>()

    /** The number that getMaskedNumber answers (null: the call fails with 500). */
    @Volatile var maskedNumber: String? = null

    /** An HTTP code that every call answers instead, while set. */
    @Volatile var failWith: Int? = null

    /** Every call received, in order. */
    val requests = CopyOnWriteArrayList<LocalApiServer.Request>()

    /** Registers the endpoint and starts the server; returns the server. */
    fun start(): LocalApiServer {
        val server = LocalApiServer.start()
        server.route("order/crystal_v2") { request ->
            requests.add(request)
            failWith?.let { return@route LocalApiServer.Reply(it) }
            orders[request.params["tab_id"]]?.let { LocalApiServer.Reply(200, it) }
                ?: LocalApiServer.Reply(404, "{\"message\":\"No order ${request.params["tab_id"]}\"}")
        }
        server.route("getMaskedNumber") { request ->
            requests.add(request)
            failWith?.let { return@route LocalApiServer.Reply(it) }
            maskedNumber?.let { LocalApiServer.Reply(200, "{\"masked_number\":\"$it\"}") } ?: LocalApiServer.Reply(500)
        }
        return server
    }

    fun reset() {
        orders.clear()
        failWith = null
        maskedNumber = null
        requests.clear()
    }
}
