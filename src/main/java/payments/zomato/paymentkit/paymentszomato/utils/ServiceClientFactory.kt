package payments.zomato.paymentkit.paymentszomato.utils

import com.library.zomato.commonskit.RetrofitHelper
import payments.zomato.paymentkit.common.PaymentMethodsApi

/** Makes the client of the payments service; every [environment] is served by the API host that RetrofitHelper names. */
object ServiceClientFactory {
    @JvmStatic
    fun create(environment: String): PaymentMethodsApi = RetrofitHelper.createService(PaymentMethodsApi::class.java)
}
