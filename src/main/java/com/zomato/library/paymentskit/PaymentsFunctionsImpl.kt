package com.zomato.library.paymentskit

import com.zomato.library.paymentskit.models.PaymentsInitData
import payments.zomato.paymentkit.common.GlobalConfig
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions

/** The app's payments set-up for a flow started from [context] ([isRefresh] when it sets up again). */
class PaymentsFunctionsImpl(
    val context: Any,
    private val initData: PaymentsInitData,
    val isRefresh: Boolean,
) : PaymentsFunctions {
    /** The kit reports its events for the flow's service type. */
    override fun initialize() {
        GlobalConfig.globalServiceType = initData.serviceType
    }
}
