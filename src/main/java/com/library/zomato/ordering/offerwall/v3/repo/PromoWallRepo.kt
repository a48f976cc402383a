/*
 * Keeps the payment details given at construction and hands them to one suspending service request
 * each time the offers are fetched.
 */
package com.library.zomato.ordering.offerwall.v3.repo

import com.library.zomato.ordering.newpromos.view.PromoActivity

/** Fetches the offers page for the cart's payment through [service]. */
class PromoWallRepo(
    private val service: PromoWallService,
    val paymentId: String?,
    val paymentMethodType: String?,
    val paymentMethodName: String?,
    val paymentMethodTypeForPromo: String?,
    val entityDetails: String?,
    val benefits: String?,
    val paymentMode: String?,
    val businessType: PromoActivity.BusinessType
) {
    /**
     * Arguments must keep getPromoWall's parameter order, since most are nullable strings and a
     * swap still compiles; the business type goes out as its enum name in lower case.
     */
    suspend fun fetchPromoWall(): PromoWallResponse = service.getPromoWall(
        paymentId, paymentMethodType, paymentMethodName, paymentMethodTypeForPromo,
        entityDetails, benefits, paymentMode, businessType.name.lowercase()
    )
}
