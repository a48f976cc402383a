// Stands in for the server's order summaries (not part of this build): answers order_summary on
// LocalApiServer with the order JSON that the run or test set for the tab id.
package com.library.zomato.ordering.order.ordersummary.server

import com.library.zomato.commonskit.localserver.LocalApiServer
import java.util.concurrent.ConcurrentHashMap

object OrderSummaryStandIn {
    /** The order JSON of each tab id; a tab without one answers 404. */
    val orders = ConcurrentHashMap<String, String>()

    fun start(): LocalApiServer {
        val server = LocalApiServer.start()
        server.route("order_summary") { request ->
            orders[request.params["tab_id"].orEmpty()]?.let { LocalApiServer.Reply(200, it) } ?: LocalApiServer.Reply(404)
        }
        return server
    }
}
