/*
 * Holds the request's values as private nullable constructor properties, each read only through
 * its own get function; every value defaults to null, so callers pass just what they have.
 */
package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/** What the payment options are asked for: the amount to pay and the context of the payment. */
class PaymentMethodRequest(
    private val amount: String? = null,
    private val priceText: String? = null,
    private val cityId: Int? = null,
    private val phone: String? = null,
    private val subscriptionSupport: Int? = null,
    private val userData: String? = null,
    private val additionalParams: String? = null,
    private val onlinePaymentsFlag: Int? = null,
    private val businessS2SFeatures: List<String>? = null,
    private val mandateRegistration: Int? = null,
    private val showWarningBanner: Int? = null
) : Serializable {
    /**
     * The properties are private, so Kotlin makes no getters of its own and these explicit get
     * functions do not clash with generated ones.
     */
    fun getAmount() = amount
    fun getPriceText() = priceText
    fun getCityId() = cityId
    fun getPhone() = phone
    fun getSubscriptionSupport() = subscriptionSupport
    fun getUserData() = userData
    fun getAdditionalParams() = additionalParams
    fun getOnlinePaymentsFlag() = onlinePaymentsFlag
    /**
     * Hands back the list that was passed in, or null if none was.
     */
    fun getBusinessS2SFeatures() = businessS2SFeatures
    fun getMandateRegistration() = mandateRegistration
    fun getShowWarningBanner() = showWarningBanner
}
