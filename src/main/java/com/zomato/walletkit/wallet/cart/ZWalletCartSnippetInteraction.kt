package com.zomato.walletkit.wallet.cart

import androidx.fragment.app.FragmentActivity
import com.zomato.ui.lib.data.interfaces.SnippetInteractionProvider

/** The wallet cart's snippet taps, in [activity], for the cart page [fragment]. */
class ZWalletCartSnippetInteraction(activity: FragmentActivity, val fragment: ZWalletCartFragment) : SnippetInteractionProvider(activity)
