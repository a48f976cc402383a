package payments.zomato.paymentkit.common

import com.library.zomato.commonskit.RetrofitHelper

/** The payments kit's settings, shared by its screens. */
object GlobalConfig {
    /** The host app's tracker; null drops the kit's events. */
    @JvmStatic
    var paymentsTracker: PaymentsTracker? = null

    @JvmStatic
    var globalServiceType: String? = null

    @JvmStatic
    var sdkVariant: String? = null

    @JvmStatic
    var platformTag: String? = null

    /** The payments service, made on first use against the API host that RetrofitHelper's setting names. */
    @JvmStatic
    val paymentMethodsApi: PaymentMethodsApi? by lazy { RetrofitHelper.createService(PaymentMethodsApi::class.java) }

    /** The client that the payment options are fetched through: the payments service. */
    @JvmStatic
    val paymentsZomato: PaymentMethodsApi?
        get() = paymentMethodsApi
}
