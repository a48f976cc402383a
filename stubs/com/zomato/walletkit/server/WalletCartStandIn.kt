// Stands in for the server's wallet cart (not part of this build): answers wallet/cart on
// LocalApiServer with the cart that the run or test set for the request's postback_params ("" for
// the first load); an unset cart answers 500 (the page shows its error).
package com.zomato.walletkit.server

import com.library.zomato.commonskit.localserver.LocalApiServer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object WalletCartStandIn {
    /** Each cart's JSON by the postback params that ask it ("" for the first load). */
    val carts = ConcurrentHashMap<String, String>()

    /** Every call received, in order. */
    val requests = CopyOnWriteArrayList<LocalApiServer.Request>()

    fun start(): LocalApiServer {
        val server = LocalApiServer.start()
        server.route("wallet/cart") { r ->
            requests.add(r)
            carts[r.params["postback_params"].orEmpty()]?.let { LocalApiServer.Reply(200, it) } ?: LocalApiServer.Reply(500)
        }
        return server
    }

    fun reset() {
        carts.clear()
        requests.clear()
    }
}
