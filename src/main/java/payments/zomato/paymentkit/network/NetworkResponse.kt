package payments.zomato.paymentkit.network

/** A payments call's answer, with the call's own [response] object. */
class NetworkResponse(private val response: Any? = null) {
    fun getResponse(): Any? = response
}
