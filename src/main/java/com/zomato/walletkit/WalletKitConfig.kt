package com.zomato.walletkit

/** The wallet kit's setup: there is one once the app has handed the kit its [communicator]. */
class WalletKitConfig(val communicator: WalletKitCommunicator) {
    companion object {
        @JvmStatic
        fun getInstance(): WalletKitConfig? = WalletKit.communicator?.let { WalletKitConfig(it) }
    }
}
