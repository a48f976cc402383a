// Stands in for the server's making of the menu cart's orders (not part of this build): answers
// makeOrder on LocalApiServer with orders 1, 2 … from a reset, each with its payment's track id
// (TRK1, TRK2 …), which the payments stand-in leaves unpaid unless the run or test approves it.
package com.library.zomato.ordering.menucart.server

import com.library.zomato.commonskit.localserver.LocalApiServer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

object CartOrderStandIn {
    private val orders = AtomicInteger()

    /** Every order call received, in order. */
    val requests = CopyOnWriteArrayList<LocalApiServer.Request>()

    fun start(): LocalApiServer {
        val server = LocalApiServer.start()
        server.route("makeOrder") { request ->
            requests.add(request)
            val order = orders.incrementAndGet()
            LocalApiServer.Reply(200, """{"tab_id":"$order","track_id":"TRK$order"}""")
        }
        return server
    }

    fun reset() {
        orders.set(0)
        requests.clear()
    }
}
