package com.zomato.library.paymentskit.models

import java.io.Serializable

/** What the payments kit starts with: the flow's service type ("DELIVERY" …) and the user's id. */
class PaymentsInitData(val serviceType: String, val userId: String) : Serializable
