package com.zomato.walletkit.wallet.moneyBottomsheet

import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Fetches the money sheet's page through [api]; its snippets are read as their snippet types. */
class ZMoneyBottomSheetRepository(private val api: WalletApi) {

    /** Posts the form params [params] and hands [onResult] the page, or null when the call failed. */
    fun fetchPageData(params: String, onResult: (ZMoneyBottomSheetPageData?) -> Unit) {
        val body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), params)
        api.fetchMoneySelection(body).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val page = response.body()?.string()?.takeIf { response.isSuccessful }?.let {
                    runCatching { GenericListingFragment.gson.fromJson(it, ZMoneyBottomSheetPageData::class.java) }.getOrNull()
                }
                onResult(page)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                onResult(null)
            }
        })
    }
}
