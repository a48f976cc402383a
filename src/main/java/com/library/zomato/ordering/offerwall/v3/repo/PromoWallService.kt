/*
 * Declares one form-encoded POST whose eight fields carry the cart's payment details and business
 * type, and whose reply becomes a PromoWallResponse.
 */
package com.library.zomato.ordering.offerwall.v3.repo

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The offers page's API: the offers for the cart's payment. */
interface PromoWallService {
    /**
     * As a Retrofit suspend function it must be called from a coroutine; it returns the parsed
     * body or throws when the request fails.
     */
    @FormUrlEncoded
    @POST("order/promo_wall")
    suspend fun getPromoWall(
        @Field("payment_method_id") paymentId: String?,
        @Field("payment_method_type") paymentMethodType: String?,
        @Field("payment_method_name") paymentMethodName: String?,
        @Field("payment_method_type_for_promo") paymentMethodTypeForPromo: String?,
        @Field("entity_details") entityDetails: String?,
        @Field("benefits") benefits: String?,
        @Field("payment_mode") paymentMode: String?,
        @Field("business_type") businessType: String?
    ): PromoWallResponse
}
