// Stands in for the server's search API (not part of this build): answers the "search" path on
// LocalApiServer with the results page that the run or test set for the asked tab.
package com.library.zomato.ordering.searchv14.server

import com.google.gson.JsonParser
import com.library.zomato.commonskit.localserver.LocalApiServer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object SearchStandIn {
    /** The page JSON of each tab id (the "tab_id" param, in the query or the JSON body; "" when none is sent). */
    val pages = ConcurrentHashMap<String, String>()

    /** Every call received, in order. */
    val requests = CopyOnWriteArrayList<LocalApiServer.Request>()

    /** Registers the path and starts the server; returns the server. */
    fun start(): LocalApiServer {
        val server = LocalApiServer.start()
        server.route("search") { request ->
            requests.add(request)
            val tab = tabOf(request)
            pages[tab]?.let { LocalApiServer.Reply(200, it) }
                ?: LocalApiServer.Reply(404, "{\"message\":\"No page for tab '$tab'\"}")
        }
        return server
    }

    /** The tab id that [request] asks for. */
    fun tabOf(request: LocalApiServer.Request): String =
        request.params["tab_id"]
            ?: request.body.takeIf { it.isNotBlank() }
                ?.let { JsonParser.parseString(it).asJsonObject.get("tab_id")?.asString }
            ?: ""

    fun reset() {
        pages.clear()
        requests.clear()
    }
}
