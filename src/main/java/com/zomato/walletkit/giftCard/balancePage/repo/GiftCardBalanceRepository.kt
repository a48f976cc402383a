package com.zomato.walletkit.giftCard.balancePage.repo

import androidx.lifecycle.LiveData
import com.zomato.commons.network.Resource
import com.zomato.walletkit.giftCard.balancePage.data.GiftCardBalanceApiData
import com.zomato.walletkit.giftCard.balancePage.data.GiftCardClaimApiData

/** The balance page's data: the balance and the answer to a claim, each as it loads. */
interface GiftCardBalanceRepository {
    fun balanceResponse(): LiveData<Resource<GiftCardBalanceApiData>>
    fun claimResponse(): LiveData<Resource<GiftCardClaimApiData>>
    fun fetchBalance(params: HashMap<String, String>?)
    fun claimGiftCard(body: HashMap<String, String>)
}
