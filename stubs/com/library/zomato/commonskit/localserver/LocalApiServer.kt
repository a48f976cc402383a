// Stands in for the app's API host: one JDK HttpServer on a free loopback port that answers the
// routes the stand-ins register, and points RetrofitHelper's base-URL setting at itself.
package com.library.zomato.commonskit.localserver

import com.library.zomato.commonskit.RetrofitHelper
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

object LocalApiServer {
    /** One request as the server received it: its path, query and form fields merged, and its raw body (a JSON body is not read as fields). */
    class Request(val method: String, val path: String, val params: Map<String, String>, val body: String = "")

    /** What a route answers: an HTTP code and a JSON body, or a dropped connection. */
    class Reply(val code: Int, val json: String = "", val dropConnection: Boolean = false)

    private val routes = ConcurrentHashMap<String, (Request) -> Reply>()
    private var server: HttpServer? = null

    val baseUrl: String
        get() = "http://127.0.0.1:${server!!.address.port}/"

    fun route(path: String, handler: (Request) -> Reply) {
        routes[path.trimStart('/')] = handler
    }

    /** Starts the server once, on a free loopback port, and sets the base-URL setting. */
    @Synchronized
    fun start(): LocalApiServer {
        if (server == null) {
            val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            s.createContext("/") { exchange -> handle(exchange) }
            s.executor = Executors.newCachedThreadPool { r -> Thread(r, "local-api").apply { isDaemon = true } }
            s.start()
            server = s
        }
        System.setProperty(RetrofitHelper.BASE_URL_PROPERTY, baseUrl)
        return this
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        val params = LinkedHashMap<String, String>()
        decode(exchange.requestURI.rawQuery, params)
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        if (!body.trimStart().startsWith("{")) decode(body, params)
        val handler = routes[path]
        val reply = handler?.invoke(Request(exchange.requestMethod, path, params, body))
            ?: Reply(404, "{\"status\":\"failed\",\"message\":\"No route $path\"}")
        if (reply.dropConnection) {
            // Closing without a status line makes the client's call fail as a network error.
            exchange.close()
            return
        }
        val bytes = reply.json.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(reply.code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun decode(encoded: String?, into: MutableMap<String, String>) {
        if (encoded.isNullOrEmpty()) return
        for (pair in encoded.split('&')) {
            val key = pair.substringBefore('=')
            val value = pair.substringAfter('=', "")
            into[URLDecoder.decode(key, "UTF-8")] = URLDecoder.decode(value, "UTF-8")
        }
    }
}
