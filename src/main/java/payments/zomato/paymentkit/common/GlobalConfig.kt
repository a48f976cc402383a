package payments.zomato.paymentkit.common

import android.content.Context
import android.os.Build
import com.library.zomato.commonskit.RetrofitHelper

/** The payments kit's settings, shared by its screens. */
object GlobalConfig {
    /** The host app's tracker; null drops the kit's events. */
    @JvmStatic
    var paymentsTracker: PaymentsTracker? = null

    @JvmStatic
    var globalServiceType: String? = null

    /** Whether the host app opens the payment options' version 5 page (null: not said, the older page). */
    @JvmStatic
    var isPaymentsPageV5Enabled: Boolean? = null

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

    /** The payments service that changes to the saved methods (removing a wallet …) go to. */
    /** The payments service that the card opt-in goes to. */
    @JvmStatic
    val paymentService: PaymentMethodsApi?
        get() = paymentMethodsApi

    @JvmStatic
    val paymentsService: PaymentMethodsApi?
        get() = paymentMethodsApi

    /** The payments service that the native OTP's resend goes to. */
    @JvmStatic
    val paymentsApi: PaymentMethodsApi?
        get() = paymentMethodsApi

    @JvmStatic
    var globalCountryId: Int = 0

    /** The user's access token, and what fetches a fresh one. */
    @JvmStatic
    var globalAccessToken: String? = null

    @JvmStatic
    var globalAccessTokenFetcher: (() -> String?)? = null

    @JvmStatic
    var globalCompanyId: String? = null

    /** The payments service's environment ("production", "staging"). */
    @JvmStatic
    var environment: String = "production"

    @JvmStatic
    val tracker: PaymentsTracker?
        get() = paymentsTracker

    /** The app and device that the kit's requests name, e.g. "com.application.zomato/1.0 (Android 15)". */
    @JvmStatic
    fun userAgent(context: Context): String {
        val version = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
        return "${context.packageName}/${version ?: ""} (Android ${Build.VERSION.RELEASE})"
    }
}
