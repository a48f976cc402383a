package com.zomato.walletkit.wallet.cart

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.retrofit.RetrofitHelper

/** Makes the wallet cart's view model for [fragment]'s init model, calling the wallet cart API. */
class WalletCartViewModelFactory(private val fragment: ZWalletCartFragment) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ZWalletBaseCartVMImpl(fragment.initModel, RetrofitHelper.createService(ZWalletCartApi::class.java, "walletkit")) as T
}
