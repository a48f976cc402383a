package payments.zomato.paymentkit.common

import android.content.Context

/** The headers that every payments call carries: the app that asks and the service it pays for. */
object PaymentHeaders {
    @JvmStatic
    fun getHeaderMap(context: Context): Map<String, String> = HashMap<String, String>().apply {
        put("X-Package-Name", context.packageName)
        GlobalConfig.globalServiceType?.let { put("X-Service-Type", it) }
    }
}
