// Stands in for the server's menu cart (not part of this build): answers cart on LocalApiServer with
// a dish row per line of the items that the request sends (its count, options and name as sent),
// their subtotal, and that total on the bottom button, over the rest of the cart that the run or
// test sets ([cart]; it holds no dish rows; unset, the cart answers 404); and answers makeOrder with orders 1, 2 … from a reset,
// each with its payment's track id (TRK1, TRK2 …), which the payments stand-in leaves unpaid unless
// the run or test approves it.
package com.library.zomato.ordering.menucart.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.library.zomato.commonskit.localserver.LocalApiServer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

object CartOrderStandIn {
    private val orders = AtomicInteger()

    /** Every order call received, in order. */
    val requests = CopyOnWriteArrayList<LocalApiServer.Request>()

    /** Every cart call received, in order. */
    val cartRequests = CopyOnWriteArrayList<LocalApiServer.Request>()

    /** The cart's rows and button besides its dishes (a cart's JSON); none: the cart answers 404. */
    @Volatile var cart: String? = null

    fun start(): LocalApiServer {
        val server = LocalApiServer.start()
        server.route("makeOrder") { request ->
            requests.add(request)
            val order = orders.incrementAndGet()
            LocalApiServer.Reply(200, """{"tab_id":"$order","track_id":"TRK$order"}""")
        }
        server.route("cart") { request ->
            cartRequests.add(request)
            cart?.let { LocalApiServer.Reply(200, cartOf(it, request.params["items"]).toString()) } ?: LocalApiServer.Reply(404)
        }
        return server
    }

    /** The cart of [items] (the sent lines: item_id, name, quantity, choices, unit_cost) over [base]. */
    private fun cartOf(base: String, items: String?): JsonObject {
        val page = JsonParser.parseString(base).asJsonObject
        val lines = items?.let { JsonParser.parseString(it).asJsonArray }?.map { it.asJsonObject }.orEmpty().filter { it["quantity"].asInt > 0 }
        val rows = JsonArray()
        var total = 0.0
        lines.forEach { line ->
            total += line["quantity"].asInt * (line["unit_cost"]?.asDouble ?: 0.0)
            val item = line.deepCopy().apply { line["name"]?.let { add("item_name", remove("name")) } }
            rows.add(JsonObject().apply {
                add("layout_config", JsonObject().apply { addProperty("snippet_type", "cart_order_item") })
                add("snippet_data", JsonObject().apply { add("order_item", item) })
            })
        }
        page["results"]?.asJsonArray?.let { rows.addAll(it) }
        page.add("results", rows)
        page.addProperty("subtotal", total)
        val title = page["button"]?.asJsonObject?.get("title")?.asJsonObject
        if (lines.isNotEmpty() && title != null) {
            val amount = if (total % 1 == 0.0) total.toLong().toString() else total.toString()
            title.addProperty("text", "${title["text"]?.asString.orEmpty()} · $amount")
        }
        return page
    }

    fun reset() {
        orders.set(0)
        requests.clear()
        cartRequests.clear()
        cart = null
    }
}
