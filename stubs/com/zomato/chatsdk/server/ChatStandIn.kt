// Stands in for the chat server (not part of this build): answers the callback chat's calls on
// LocalApiServer from the session that the run or test set, after an optional delay.
package com.zomato.chatsdk.server

import com.library.zomato.commonskit.localserver.LocalApiServer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

object ChatStandIn {
    @Volatile var accessToken: String? = "token"
    @Volatile var payload: String? = "payload"
    /** The pubsub config's JSON ({"mqtt": {"server_uri": …}, "topics": […]}). */
    @Volatile var pubSubConfig: String = "{}"
    /** The messages' JSON of each conversation id. */
    val conversations = ConcurrentHashMap<String, String>()
    /** The JSON members that each conversation's answer carries besides its messages (its footer button and alerts). */
    @Volatile var callbackActions: String = ""
    /** Paths that answer HTTP 500 while listed. */
    val failing: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** How long each call waits before it answers. */
    @Volatile var delayMs = 0L
    /** The most calls that were waiting for their answer at once. */
    val maxInFlight = AtomicInteger()
    private val inFlight = AtomicInteger()
    val requests = CopyOnWriteArrayList<LocalApiServer.Request>()

    fun start(): LocalApiServer {
        val server = LocalApiServer.start()
        answer(server, "fetchAccessToken") { "{\"access_token\":${json(accessToken)}}" }
        answer(server, "fetchPayloadToken") { "{\"payload\":${json(payload)}}" }
        answer(server, "user/pubsubconfig") { pubSubConfig }
        answer(server, "getCallbackConversation") { "{\"messages\":${conversations[it.params["conversation_id"]] ?: "[]"}${if (callbackActions.isEmpty()) "" else ",$callbackActions"}}" }
        answer(server, "user/users/callback/closeRequest") { "{\"status\":\"success\"}" }
        answer(server, "user/users/callback/requestCallAgain") { "{\"status\":\"success\"}" }
        return server
    }

    private fun answer(server: LocalApiServer, path: String, body: (LocalApiServer.Request) -> String) {
        server.route(path) { request ->
            requests.add(request)
            maxInFlight.accumulateAndGet(inFlight.incrementAndGet(), ::maxOf)
            try {
                Thread.sleep(delayMs)
                if (path in failing) LocalApiServer.Reply(500) else LocalApiServer.Reply(200, body(request))
            } finally {
                inFlight.decrementAndGet()
            }
        }
    }

    private fun json(value: String?) = if (value == null) "null" else "\"$value\""

    fun reset() {
        accessToken = "token"
        payload = "payload"
        pubSubConfig = "{}"
        conversations.clear()
        callbackActions = ""
        failing.clear()
        delayMs = 0
        maxInFlight.set(0)
        requests.clear()
    }
}
