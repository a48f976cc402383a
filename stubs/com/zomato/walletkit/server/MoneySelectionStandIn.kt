// Stands in for the server's money selection page (not part of this build): answers the money
// sheet's wallet/money_selection on LocalApiServer with the page JSON that the run or test sets.
package com.zomato.walletkit.server

import com.library.zomato.commonskit.localserver.LocalApiServer
import java.util.concurrent.CopyOnWriteArrayList

object MoneySelectionStandIn {
    /** The page's JSON; no page answers 500. */
    @Volatile var page: String? = null

    /** Every call received, in order. */
    val requests = CopyOnWriteArrayList<LocalApiServer.Request>()

    fun start(): LocalApiServer {
        val server = LocalApiServer.start()
        server.route("wallet/money_selection") { r -> requests.add(r); page?.let { LocalApiServer.Reply(200, it) } ?: LocalApiServer.Reply(500) }
        return server
    }

    fun reset() {
        page = null
        requests.clear()
    }
}
