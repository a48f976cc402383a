/*
 * Retrofit calls of the gift card balance page: each posts its map as form fields and suspends
 * until the parsed answer arrives, throwing when the call fails.
 */
package com.zomato.walletkit.giftCard.balancePage.api

import com.zomato.walletkit.giftCard.balancePage.data.GiftCardBalanceApiData
import com.zomato.walletkit.giftCard.balancePage.data.GiftCardClaimApiData
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The gift card balance page's calls: the balance, and claiming a card. */
interface GiftCardBalanceApi {
    @FormUrlEncoded
    @POST("fetchBalance")
    suspend fun fetchBalance(@FieldMap params: Map<String, String>): GiftCardBalanceApiData

    /**
     * Both the opening request without a code and the request with a typed code go through this
     * call; only the map's contents differ.
     */
    @FormUrlEncoded
    @POST("claimGiftCard")
    suspend fun claimGiftCard(@FieldMap body: Map<String, String>): GiftCardClaimApiData
}
