package com.zomato.walletkit.wallet.dashboard.domainComponents

import com.google.gson.JsonObject
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The wallet dashboard's call: a part of the page, for the page's params (and a next part's postback params). */
interface ZWalletApi {
    @FormUrlEncoded
    @POST("wallet/dashboard")
    suspend fun fetchDashboard(@FieldMap params: Map<String, String>): JsonObject
}
