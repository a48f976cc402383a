package com.zomato.library.paymentskit

import android.content.Context
import com.zomato.library.paymentskit.models.PaymentsInitData
import payments.zomato.paymentkit.common.GlobalConfig
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions

/** The app's payments set-up for a flow started from [context] ([isRefresh] when it sets up again). */
class PaymentsFunctionsImpl(
    context: Context,
    private val initData: PaymentsInitData,
    val isRefresh: Boolean,
) : PaymentsFunctions(
    context, initData.serviceType, GlobalConfig.globalCountryId, GlobalConfig.globalAccessToken,
    GlobalConfig.globalAccessTokenFetcher, GlobalConfig.tracker, GlobalConfig.environment, GlobalConfig.globalCompanyId
) {
    /** The kit reports its events for the flow's service type. */
    override fun initialize() {
        GlobalConfig.globalServiceType = initData.serviceType
    }
}
