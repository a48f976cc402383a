// Stands in for the server's pay-at-a-restaurant (cashless) calls (not part of this build):
// answers cashless/restaurant, make_payment, payment_confirmation_dialog and transaction_status on
// LocalApiServer. A payment is unpaid unless the run or test approves its order id (ZP1, ZP2 …
// from a reset).
package com.zomato.dining.zomatoPayV3.server

import com.library.zomato.commonskit.localserver.LocalApiServer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

object ZomatoPayStandIn {
    /** The restaurant's cart page JSON; none answers 404. */
    @Volatile var cartPage: String? = null

    private val approved = ConcurrentHashMap.newKeySet<String>()
    private val orders = AtomicInteger()

    /** Every call received, in order. */
    val requests = CopyOnWriteArrayList<LocalApiServer.Request>()

    fun start(): LocalApiServer {
        val server = LocalApiServer.start()
        server.route("cashless/restaurant") { r -> requests.add(r); cartPage?.let { LocalApiServer.Reply(200, it) } ?: LocalApiServer.Reply(404) }
        server.route("cashless/payment_confirmation_dialog") { r ->
            requests.add(r)
            LocalApiServer.Reply(200, """{"status":"success","title":"Pay ${r.params["amount"]}"}""")
        }
        server.route("cashless/make_payment") { r ->
            requests.add(r)
            LocalApiServer.Reply(200, """{"status":"success","order_id":"ZP${orders.incrementAndGet()}"}""")
        }
        server.route("cashless/transaction_status") { r ->
            requests.add(r)
            val paid = r.params["order_id"] in approved
            LocalApiServer.Reply(200, if (paid) """{"status":"success","message":"Payment successful"}""" else """{"status":"failed","message":"Payment failed"}""")
        }
        return server
    }

    /** The payment of order [orderId] goes through. */
    fun approve(orderId: String) {
        approved.add(orderId)
    }

    fun reset() {
        cartPage = null
        approved.clear()
        orders.set(0)
        requests.clear()
    }
}
