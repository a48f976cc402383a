package com.zomato.walletkit.wallet.moneyBottomsheet

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The wallet kit's money sheet calls. */
interface WalletApi {
    /** The money sheet's page for the form [body] (the sheet's params and a next page's postback params). */
    @POST("wallet/money_selection")
    fun fetchMoneySelection(@Body body: RequestBody): Call<ResponseBody>
}
