/*
 * Refetches the cart with the pending changeMap. A null response triggers doOnError.
 */
package com.zomato.walletkit.wallet.cart

suspend fun ZWalletBaseCartVMImpl.refreshCartCall() {
    var resData: ZWalletCartApiData? = fetchCart(changeMap)
    resData?.let { baseResp -> handleResult(baseResp) } ?: doOnError()
}
