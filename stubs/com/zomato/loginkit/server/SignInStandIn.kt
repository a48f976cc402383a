// Stands in for the sign-in service (not part of this build): answers the login and skip-login
// endpoints on LocalApiServer from what the run or test sets here.
package com.zomato.loginkit.server

import com.google.gson.Gson
import com.library.zomato.commonskit.localserver.LocalApiServer
import java.util.concurrent.CopyOnWriteArrayList

object SignInStandIn {
    /** How the service answers a call. */
    sealed class Answer {
        /** Status "success", this access token and, for a sign-in, the user's id. */
        class Success(val accessToken: String, val userId: Int = 0) : Answer()

        /** HTTP 200 with a status other than "success" and the given texts. */
        class Refused(val status: String, val message: String?, val displayMessage: String?) : Answer()

        /** A non-success HTTP code and no body. */
        class HttpError(val code: Int) : Answer()

        /** The connection is dropped before any answer. */
        object NetworkFailure : Answer()
    }

    /** The answer for each endpoint; null means the service is down (HTTP 503). */
    @Volatile var loginAnswer: Answer? = null
    @Volatile var skipLoginAnswer: Answer? = null

    /** Every call received, in order. */
    val requests = CopyOnWriteArrayList<LocalApiServer.Request>()

    private val gson = Gson()

    /** Registers the endpoints and starts the server; returns the server. */
    fun start(): LocalApiServer {
        val server = LocalApiServer.start()
        server.route("auth/login") { request -> requests.add(request); reply(loginAnswer, wrapped = false) }
        server.route("auth/skip_login") { request -> requests.add(request); reply(skipLoginAnswer, wrapped = true) }
        return server
    }

    fun reset() {
        loginAnswer = null
        skipLoginAnswer = null
        requests.clear()
    }

    private fun reply(answer: Answer?, wrapped: Boolean): LocalApiServer.Reply {
        val body: Map<String, Any?> = when (answer) {
            null -> return LocalApiServer.Reply(503)
            is Answer.HttpError -> return LocalApiServer.Reply(answer.code)
            Answer.NetworkFailure -> return LocalApiServer.Reply(0, dropConnection = true)
            is Answer.Success -> mapOf("status" to "success", "access_token" to answer.accessToken, "user_id" to answer.userId)
            is Answer.Refused -> mapOf("status" to answer.status, "message" to answer.message,
                "display_message" to answer.displayMessage)
        }
        return LocalApiServer.Reply(200, gson.toJson(if (wrapped) mapOf("response" to body) else body))
    }
}
