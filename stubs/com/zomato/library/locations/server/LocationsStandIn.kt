// Stands in for the server's saved-address service (not part of this build): answers
// fetchUserAddresses on LocalApiServer with the answer that the run or test set.
package com.zomato.library.locations.server

import com.library.zomato.commonskit.localserver.LocalApiServer
import java.util.concurrent.CopyOnWriteArrayList

object LocationsStandIn {
    /** The JSON that fetchUserAddresses answers; null answers 503. */
    @Volatile var userAddresses: String? = null

    /** Every call received, in order. */
    val requests = CopyOnWriteArrayList<LocalApiServer.Request>()

    /** Registers the endpoints and starts the server; returns the server. */
    fun start(): LocalApiServer {
        val server = LocalApiServer.start()
        server.route("fetchUserAddresses") { request ->
            requests.add(request)
            userAddresses?.let { LocalApiServer.Reply(200, it) } ?: LocalApiServer.Reply(503)
        }
        return server
    }

    fun reset() {
        userAddresses = null
        requests.clear()
    }
}
