package payments.zomato.paymentkit.makePayment

/** How a payment ended, as the payments service names it ("success", "failed", "pending" …). */
enum class PaymentCompleteStatus {
    success, failed, pending, unknown;

    companion object {
        /** The status that the service's [value] names; any other value is [unknown]. */
        @JvmStatic
        fun from(value: String?): PaymentCompleteStatus = values().firstOrNull { it.name == value } ?: unknown
    }
}
