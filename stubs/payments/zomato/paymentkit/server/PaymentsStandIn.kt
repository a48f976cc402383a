// Stands in for the payments service (not part of this build): answers v2/sdk/complete_payment on
// LocalApiServer, getPaymentMethods and v2/sdk/wallets with the methods and wallets that the run or test sets, and places wallet
// recharge orders (v2/sdk/recharge_order, ids RCH1, RCH2 …) whose state v2/sdk/order_status tells;
// v2/sdk/delete_card and v2/sdk/edit_card remove or rename a saved card that the test names in [cards];
// resendOtp answers that the OTP was sent again.
// A payment is unpaid unless the run or test approves its track id with an OTP.
package payments.zomato.paymentkit.server

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.library.zomato.commonskit.localserver.LocalApiServer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object PaymentsStandIn {
    /** The OTP the bank expects for each approved track id. */
    private val approvals = ConcurrentHashMap<String, String>()

    /** Every complete-payment call received, in order. */
    val requests = CopyOnWriteArrayList<LocalApiServer.Request>()

    /** The payment methods answer (an ApiResponse's JSON); none answers 404. */
    @Volatile var paymentMethods: String? = null

    /** The user's wallets answer (an ApiResponse's JSON); none answers 404. */
    @Volatile var wallets: String? = null

    /** Every payment methods call received, in order. */
    val methodRequests = CopyOnWriteArrayList<LocalApiServer.Request>()

    /** Approved track ids whose bank holds the payment as pending until its OTP comes from the verification page. */
    val pending: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Every resend-OTP call received, in order. */
    val resends = CopyOnWriteArrayList<LocalApiServer.Request>()

    /** Every recharge order placed, in order (the n-th gets the id RCHn). */
    val orders = CopyOnWriteArrayList<LocalApiServer.Request>()

    /** The user's saved cards (card id to name) that delete_card and edit_card change. */
    val cards = ConcurrentHashMap<String, String>()

    /** The last payment status of each track id ("success", "failed" …). */
    private val lastStatus = ConcurrentHashMap<String, String>()

    private val gson = Gson()

    fun start(): LocalApiServer {
        val server = LocalApiServer.start()
        server.route("v2/sdk/complete_payment") { request -> requests.add(request); completePayment(request) }
        server.route("getPaymentMethods") { request ->
            methodRequests.add(request)
            paymentMethods?.let { LocalApiServer.Reply(200, it) } ?: LocalApiServer.Reply(404, "{\"message\":\"No payment methods\"}")
        }
        server.route("resendOtp") { request ->
            resends.add(request)
            LocalApiServer.Reply(200, gson.toJson(mapOf("status" to "success", "message" to "OTP sent again", "resend_delay" to 30)))
        }
        server.route("v2/sdk/wallets") { wallets?.let { LocalApiServer.Reply(200, it) } ?: LocalApiServer.Reply(404, "{\"message\":\"No wallets\"}") }
        server.route("v2/sdk/recharge_order") { request ->
            orders.add(request)
            LocalApiServer.Reply(200, gson.toJson(mapOf("status" to "success", "response" to mapOf("order_id" to "RCH${orders.size}"))))
        }
        server.route("v2/sdk/delete_card") { request -> cardChange(cards.remove(request.params["card_id"].orEmpty()) != null) }
        server.route("v2/sdk/edit_card") { request ->
            val id = request.params["card_id"].orEmpty()
            cardChange(cards.containsKey(id) && request.params["card_name"]?.let { cards.put(id, it) } != null)
        }
        server.route("v2/sdk/order_status") { request ->
            val status = lastStatus[request.params["order_id"].orEmpty()]?.takeIf { it == "success" || it == "failed" } ?: "pending"
            LocalApiServer.Reply(200, gson.toJson(mapOf("status" to status)))
        }
        return server
    }

    /** The payment [trackId] goes through when [otp] is submitted for it (none: a payment that asks no OTP). */
    fun approve(trackId: String, otp: String = "") {
        approvals[trackId] = otp
    }

    fun reset() {
        approvals.clear()
        requests.clear()
        paymentMethods = null
        wallets = null
        methodRequests.clear()
        pending.clear()
        orders.clear()
        resends.clear()
        lastStatus.clear()
        cards.clear()
    }

    private fun cardChange(done: Boolean) =
        LocalApiServer.Reply(200, gson.toJson(if (done) mapOf("status" to "success") else mapOf("status" to "failed", "message" to "No such card")))

    private fun completePayment(request: LocalApiServer.Request): LocalApiServer.Reply {
        val trackId = request.params["track_id"].orEmpty()
        val sentOtp = request.params["payload"]?.let { runCatching { JsonParser.parseString(it).asJsonObject["otp"]?.asString }.getOrNull() }
        val otp = sentOtp ?: ""
        val expected = approvals[trackId]
        val body = when {
            expected == null -> mapOf("status" to "failed", "track_id" to trackId, "payment_status" to 1)
            sentOtp == null && trackId in pending -> mapOf("status" to "pending", "track_id" to trackId)
            expected == otp -> mapOf("status" to "success", "track_id" to trackId, "payment_status" to 0)
            else -> mapOf("status" to "retry", "track_id" to trackId, "message" to "Incorrect OTP", "resend_delay" to 30)
        }
        lastStatus[trackId] = body["status"] as String
        return LocalApiServer.Reply(200, gson.toJson(body))
    }
}
