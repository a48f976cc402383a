package payments.zomato.paymentkit.paymentszomato.utils

/** What a payments flow sets up before its pages open. */
interface PaymentsFunctions {
    /** Sets the payments kit up for the flow (its service type …). */
    fun initialize()
}
