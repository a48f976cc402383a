package com.application.zomato.app

import com.zomato.walletkit.WalletKitCommunicator

/** The app's side of the wallet kit: once set, the wallet's actions open the app's deep links. */
class WalletKitCommunicatorImpl : WalletKitCommunicator
