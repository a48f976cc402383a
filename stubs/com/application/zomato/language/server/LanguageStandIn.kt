// Stands in for the server's language list (not part of this build): answers getLanguages on
// LocalApiServer with the page that the run or test set.
package com.application.zomato.language.server

import com.library.zomato.commonskit.localserver.LocalApiServer
import java.util.concurrent.CopyOnWriteArrayList

object LanguageStandIn {
    /** The choose-language page's JSON; null answers 404. */
    @Volatile var page: String? = null
    val requests = CopyOnWriteArrayList<LocalApiServer.Request>()

    fun start(): LocalApiServer {
        val server = LocalApiServer.start()
        server.route("getLanguages") { request ->
            requests.add(request)
            page?.let { LocalApiServer.Reply(200, it) } ?: LocalApiServer.Reply(404)
        }
        return server
    }

    fun reset() {
        page = null
        requests.clear()
    }
}
