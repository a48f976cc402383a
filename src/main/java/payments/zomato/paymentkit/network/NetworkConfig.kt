/*
 * Holds the payments kit's network settings for the whole process. setup fills all of them in one
 * call, and other code reads them through the getters. The private setters leave setup as the only
 * writer.
 */
package payments.zomato.paymentkit.network

import payments.zomato.paymentkit.common.PaymentMethodsApi

/** The payments kit's network set-up: whose requests (service, country, user, company, app) go through which client. */
object NetworkConfig {
    var serviceType: String? = null
        private set
    /**
     * Stays 0 until setup runs.
     */
    var countryId: Int = 0
        private set
    var accessToken: String? = null
        private set
    var accessTokenFetcher: (() -> String?)? = null
        private set
    var serviceClient: PaymentMethodsApi? = null
        private set
    var userAgent: String? = null
        private set
    var companyId: String? = null
        private set
    var packageName: String? = null
        private set

    /**
     * Overwrites every field, so passing null clears a value that an earlier call set.
     */
    @JvmStatic
    fun setup(
        serviceType: String?,
        countryId: Int,
        accessToken: String?,
        accessTokenFetcher: (() -> String?)?,
        serviceClient: PaymentMethodsApi?,
        userAgent: String?,
        companyId: String?,
        packageName: String?,
    ) {
        this.serviceType = serviceType
        this.countryId = countryId
        this.accessToken = accessToken
        this.accessTokenFetcher = accessTokenFetcher
        this.serviceClient = serviceClient
        this.userAgent = userAgent
        this.companyId = companyId
        this.packageName = packageName
    }
}
