// Stands in for the server's gift cards (not part of this build): answers the purchase flow's
// cart, place, payment-status and fetchOrderSummary calls, and the claim and balance pages'
// claimGiftCard, the claim page's typed claim and fetchBalance, on LocalApiServer. An order is
// unpaid unless the run or test approves its id (orders are numbered GC1, GC2 … from a reset).
package com.zomato.walletkit.server

import com.google.gson.JsonParser
import com.library.zomato.commonskit.localserver.LocalApiServer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

object GiftCardStandIn {
    /** The cart's JSON; no cart answers 404. */
    @Volatile var cart: String? = null

    /** The answers of claimGiftCard and fetchBalance; none answers 500. */
    @Volatile var claim: String? = null
    @Volatile var balance: String? = null

    /** The code that the claim page's typed claim (`gw/gift-cards/claim`) accepts, opening the balance page; any other is refused. */
    @Volatile var code: String? = null

    /** The payment-status JSON that an order's id answers with instead of the usual one. */
    val paymentStatuses = ConcurrentHashMap<String, String>()

    /** The polls that an unpaid order's summary allows before it stops. */
    @Volatile var summaryRetries = 2

    private val approved = ConcurrentHashMap.newKeySet<String>()
    private val orders = AtomicInteger()

    /** Every call received, in order. */
    val requests = CopyOnWriteArrayList<LocalApiServer.Request>()

    fun start(): LocalApiServer {
        val server = LocalApiServer.start()
        server.route("gw/gift-cards/order/cart") { r -> requests.add(r); cart?.let { LocalApiServer.Reply(200, it) } ?: LocalApiServer.Reply(404) }
        server.route("gw/gift-cards/order/place") { r ->
            requests.add(r)
            LocalApiServer.Reply(200, """{"status":"success","order_id":"GC${orders.incrementAndGet()}"}""")
        }
        server.route("gw/gift-cards/order/payment-status") { r -> requests.add(r); paymentStatus(body(r)?.get("order_id")?.asString) }
        server.route("fetchOrderSummary") { r -> requests.add(r); summary(r) }
        server.route("claimGiftCard") { r -> requests.add(r); claim?.let { LocalApiServer.Reply(200, it) } ?: LocalApiServer.Reply(500) }
        server.route("gw/gift-cards/claim") { r -> requests.add(r); redeem(body(r)?.get("input_code")?.asString) }
        server.route("fetchBalance") { r -> requests.add(r); balance?.let { LocalApiServer.Reply(200, it) } ?: LocalApiServer.Reply(500) }
        return server
    }

    /** The payment of order [orderId] goes through. */
    fun approve(orderId: String) {
        approved.add(orderId)
    }

    fun reset() {
        cart = null
        claim = null
        balance = null
        code = null
        paymentStatuses.clear()
        summaryRetries = 2
        approved.clear()
        orders.set(0)
        requests.clear()
    }

    /** The JSON body that the call posted. */
    private fun body(r: LocalApiServer.Request) = runCatching { JsonParser.parseString(r.body).asJsonObject }.getOrNull()

    private fun paymentStatus(orderId: String?): LocalApiServer.Reply {
        paymentStatuses[orderId]?.let { return LocalApiServer.Reply(200, it) }
        val json = if (orderId in approved) {
            """{"response":{"status":"success","message":"success","order_id":"$orderId"}}"""
        } else {
            """{"response":{"status":"failed","message":"Payment failed"}}"""
        }
        return LocalApiServer.Reply(200, json)
    }

    private fun redeem(inputCode: String?): LocalApiServer.Reply = LocalApiServer.Reply(200,
        if (inputCode != null && inputCode == code) """{"status":"success","action":{"type":"gift_card_claim","data":{}}}"""
        else """{"status":"failed","message":"Invalid code"}"""
    )

    private fun summary(r: LocalApiServer.Request): LocalApiServer.Reply {
        val orderId = r.params["order_id"]
        if (orderId in approved) return LocalApiServer.Reply(200, """{"status":"success","polling_data":{"retry_count":0}}""")
        val left = (r.params["retry_count"]?.toIntOrNull() ?: (summaryRetries + 1)) - 1
        return LocalApiServer.Reply(200, """{"status":"pending","polling_data":{"interval":0,"retry_count":$left}}""")
    }
}
