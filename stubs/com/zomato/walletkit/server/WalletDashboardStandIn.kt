// Stands in for the server's wallet dashboard (not part of this build): answers wallet/dashboard
// on LocalApiServer with the part that the run or test set for the request's postback_params.
package com.zomato.walletkit.server

import com.library.zomato.commonskit.localserver.LocalApiServer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object WalletDashboardStandIn {
    /** Each part's JSON by the postback params that ask it ("" for the first part); an unset part answers 500. */
    val pages = ConcurrentHashMap<String, String>()

    /** Every call received, in order. */
    val requests = CopyOnWriteArrayList<LocalApiServer.Request>()

    fun start(): LocalApiServer {
        val server = LocalApiServer.start()
        server.route("wallet/dashboard") { r ->
            requests.add(r)
            pages[r.params["postback_params"].orEmpty()]?.let { LocalApiServer.Reply(200, it) } ?: LocalApiServer.Reply(500)
        }
        return server
    }

    fun reset() {
        pages.clear()
        requests.clear()
    }
}
