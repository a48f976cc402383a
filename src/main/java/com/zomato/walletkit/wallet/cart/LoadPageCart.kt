/*
 * Fetches the first cart from the deeplink query params and sends a null response to doOnError.
 */
package com.zomato.walletkit.wallet.cart

suspend fun ZWalletBaseCartVMImpl.loadPageCart() {
    initModel?.deeplinkQueryParams.let {
        val map = HashMap<String, Any>()
        it?.map { entry ->
            val k = entry.key
            // Non-string values are dropped, so {"a"="1", "b"=2} sends only {"a"="1"}.
            val v = entry.value as? String
            if (v != null) {
                map[k] = v
            }
        }
        val resData = fetchCart(map)
        resData?.let { baseResp -> handleResult(baseResp) } ?: doOnError()
    }
}
