package com.zomato.walletkit.giftCard.purchaseFlow.ui

import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The gift card purchase's page where the card is made up (design, amount, message); [adapter] lists its choices. */
class GiftCardCustomisationFragment : BaseFragment() {
    var adapter: UniversalAdapter? = null
}
