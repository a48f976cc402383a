package com.zomato.walletkit.giftCard.purchaseFlow.ui

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The gift card purchase flow's landing page; its [adapter] lists the page's snippets. */
class GiftCardLandingPageFragment : Fragment() {
    var adapter: UniversalAdapter? = null
}
