// Stands in for the server's offers API (not part of this build): answers the "order/promo_wall"
// path on LocalApiServer with the offers page that the run or test set.
package com.library.zomato.ordering.offerwall.v3.server

import com.library.zomato.commonskit.localserver.LocalApiServer
import java.util.concurrent.CopyOnWriteArrayList

object PromoWallStandIn {
    /** The offers page's JSON (a PromoWallResponse); null answers an error. */
    @Volatile
    var page: String? = null

    /** Every call received, in order. */
    val requests = CopyOnWriteArrayList<LocalApiServer.Request>()

    /** Registers the path and starts the server; returns the server. */
    fun start(): LocalApiServer {
        val server = LocalApiServer.start()
        server.route("order/promo_wall") { request ->
            requests.add(request)
            page?.let { LocalApiServer.Reply(200, it) }
                ?: LocalApiServer.Reply(500, "{\"message\":\"No offers page set\"}")
        }
        return server
    }

    fun reset() {
        page = null
        requests.clear()
    }
}
