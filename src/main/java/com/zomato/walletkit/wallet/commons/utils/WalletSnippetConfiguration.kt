package com.zomato.walletkit.wallet.commons.utils

import android.content.Context
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration

/** The wallet cart's snippet spacing: its rows are spaced as the dashboard's ([ZWalletSpacingProvider]). */
class WalletSnippetConfiguration(adapter: UniversalAdapter, context: Context?) :
    ItemSpacingDecoration.SpacingProvider by ZWalletSpacingProvider(adapter, context)
