package com.library.zomato.ordering.menucart.models

import com.library.zomato.ordering.newpromos.view.PromoActivity
import java.io.Serializable

/**
 * What the offers page is opened with from the cart: the payment chosen there (its id, type, name,
 * the type the offers are checked against and the payment mode) and the business the offers are of.
 */
class PromoActivityIntentModel(
    val paymentId: String? = null,
    val paymentMethodType: String? = null,
    val paymentMethodName: String? = null,
    val paymentMethodTypeForPromo: String? = null,
    val paymentMode: String? = null,
    val businessType: PromoActivity.BusinessType? = null
) : Serializable
