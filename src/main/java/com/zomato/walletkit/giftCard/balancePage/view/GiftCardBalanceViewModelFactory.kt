/*
 * Creates the gift card balance view model for a claim fragment. It builds the balance API service
 * through RetrofitHelper, wraps it in the repository, and passes the fragment's initModel along.
 */
package com.zomato.walletkit.giftCard.balancePage.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.walletkit.giftCard.balancePage.api.GiftCardBalanceApi
import com.zomato.walletkit.giftCard.balancePage.repo.GiftCardBalanceRepository2
import com.zomato.walletkit.giftCard.balancePage.viewModel.GiftCardBalanceVMImpl

class GiftCardBalanceViewModelFactory(private val fragment: GiftCardClaimFragment) : ViewModelProvider.Factory {
    @Override
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never consulted. Every call builds a new GiftCardBalanceVMImpl and casts
        // it to T, reading fragment.initModel at that moment.
        return GiftCardBalanceVMImpl(GiftCardBalanceRepository2(
                RetrofitHelper.createService(GiftCardBalanceApi::class.java, "walletkit")), claimInitModel = fragment.initModel) as T
    }
}
