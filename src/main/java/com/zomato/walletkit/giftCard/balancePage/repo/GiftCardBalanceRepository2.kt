/*
 * Runs the balance page's two calls and exposes each one's progress as LiveData. Each call first
 * sets loading at once, then launches on the main dispatcher, so the answer is set on the main
 * thread. An exception thrown by the service becomes an error holding its message. Calls are
 * neither cancelled nor merged: two fetches both post, and the one that finishes last sets the
 * value.
 */
package com.zomato.walletkit.giftCard.balancePage.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import com.zomato.walletkit.giftCard.balancePage.api.GiftCardBalanceApi
import com.zomato.walletkit.giftCard.balancePage.data.GiftCardBalanceApiData
import com.zomato.walletkit.giftCard.balancePage.data.GiftCardClaimApiData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Loads the balance and claims cards through [service], posting loading, then the answer or the error. */
class GiftCardBalanceRepository2(private val service: GiftCardBalanceApi) : GiftCardBalanceRepository {
    private val balance = MutableLiveData<Resource<GiftCardBalanceApiData>>()
    private val claim = MutableLiveData<Resource<GiftCardClaimApiData>>()
    /**
     * This scope is not tied to any lifecycle, so a launched call still sets its LiveData after
     * the page that started it is gone.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    override fun balanceResponse(): LiveData<Resource<GiftCardBalanceApiData>> = balance

    override fun claimResponse(): LiveData<Resource<GiftCardClaimApiData>> = claim

    override fun fetchBalance(params: HashMap<String, String>?) {
        // setValue must run on the main thread, so callers must call this method from there.
        balance.value = Resource.loading()
        scope.launch {
            // A null params map is sent as an empty form, which still makes the call.
            balance.value = runCatching { service.fetchBalance(params.orEmpty()) }
                .fold({ Resource.success(it) }, { Resource.error(it.message) })
        }
    }

    override fun claimGiftCard(body: HashMap<String, String>) {
        // Loading is set before the launch, so an observer sees it even when the answer comes back
        // quickly.
        claim.value = Resource.loading()
        scope.launch {
            claim.value = runCatching { service.claimGiftCard(body) }
                .fold({ Resource.success(it) }, { Resource.error(it.message) })
        }
    }
}
