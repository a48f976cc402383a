// Stands in for the server's generic listing pages (not part of this build), and for any other
// path that answers one set JSON: answers each page path on LocalApiServer with the page that the
// run or test set for it.
package com.zomato.android.zcommons.genericlisting.server

import com.library.zomato.commonskit.localserver.LocalApiServer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object GenericListingStandIn {
    /** How a page path answers. */
    sealed class Answer {
        /** HTTP 200 with this page's JSON ({"results": [snippets …]}). */
        class Page(val json: String) : Answer()

        /** A non-success HTTP code and no body. */
        class HttpError(val code: Int) : Answer()
    }

    private val answers = ConcurrentHashMap<String, Answer>()

    /** Every page call received, in order. */
    val requests = CopyOnWriteArrayList<LocalApiServer.Request>()

    /** Makes [path] answer [answer] from now on; starts the server; returns its base URL. */
    fun serve(path: String, answer: Answer): String {
        val server = LocalApiServer.start()
        val key = path.trimStart('/')
        answers[key] = answer
        server.route(key) { request ->
            requests.add(request)
            when (val current = answers[key]) {
                is Answer.Page -> LocalApiServer.Reply(200, current.json)
                is Answer.HttpError -> LocalApiServer.Reply(current.code)
                null -> LocalApiServer.Reply(404)
            }
        }
        return server.baseUrl
    }

    /** Whether [path] has an answer set. */
    fun serves(path: String): Boolean = answers.containsKey(path.trimStart('/'))

    fun reset() {
        answers.clear()
        requests.clear()
    }
}
