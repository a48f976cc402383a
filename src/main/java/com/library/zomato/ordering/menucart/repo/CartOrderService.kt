package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.POST

/** The server's making of an order from the cart. */
interface CartOrderService {
    /** Makes the order of restaurant [resId]'s cart (with its promo code and special instruction, if any). */
    @FormUrlEncoded
    @POST("makeOrder")
    fun makeOrder(
        @Field("res_id") resId: Int,
        @Field("promo_code") promoCode: String?,
        @Field("special_instructions") specialInstructions: String?
    ): Call<MakeOnlineOrderResponse>

    /** The cart of restaurant [resId], as the server calculates it now. */
    @GET("cart")
    fun getCart(@Query("res_id") resId: Int): Call<CartData>
}
