package com.library.zomato.ordering.menucart.repo

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.library.zomato.commonskit.ApiServiceProvider
import com.library.zomato.commonskit.RetrofitHelper
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.snippets.SnippetResponseDataDeserializer
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.POST

/** The server's making of an order from the cart. */
interface CartOrderService {
    /** Makes the order of restaurant [resId]'s cart of [items] (with its promo code and special instruction, if any). */
    @FormUrlEncoded
    @POST("makeOrder")
    fun makeOrder(
        @Field("res_id") resId: Int,
        @Field("promo_code") promoCode: String?,
        @Field("special_instructions") specialInstructions: String?,
        @Field("items") items: String?
    ): Call<MakeOnlineOrderResponse>

    /** The cart of restaurant [resId] holding [items] (the cart's lines as a JSON array), as the server calculates it now. */
    @GET("cart")
    fun getCart(@Query("res_id") resId: Int, @Query("items") items: String?): Call<CartData>

    companion object {
        /** Reads the cart's answers: each row as the class of its snippet type ([CartData.ROW_TYPES]), and each action's data as the class of its type (the app's shared mapping). */
        val gson: Gson = GsonBuilder()
            .registerTypeAdapter(SnippetResponseData::class.java, SnippetResponseDataDeserializer(CartData.ROW_TYPES))
            .registerTypeAdapter(ActionItemData::class.java, ApiServiceProvider.actionDeserializer)
            .create()

        /** The service, on the app's API host, reading its answers with [gson]. */
        fun create(): CartOrderService = RetrofitHelper.createService(CartOrderService::class.java, gson)
    }
}
