package com.zomato.walletkit.wallet.cart

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The wallet cart's page call. */
interface ZWalletCartApi {
    /** The cart for the form [params] (the deep link's params, then the postback params of a refresh). */
    @FormUrlEncoded
    @POST("wallet/cart")
    fun fetchCart(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Call<ResponseBody>
}
