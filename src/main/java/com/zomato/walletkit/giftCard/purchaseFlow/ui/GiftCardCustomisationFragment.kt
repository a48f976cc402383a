package com.zomato.walletkit.giftCard.purchaseFlow.ui

import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The gift card purchase's page where the card is made up (design, amount, message); [adapter] lists its choices. */
class GiftCardCustomisationFragment : BaseFragment() {
    var adapter: Adapter? = null

    /** The choices' list; the page's view model posts them as a plain list. */
    class Adapter : UniversalAdapter() {
        fun setData(items: ArrayList<*>) = setData(items.filterIsInstance<UniversalRvData>())
    }
}
