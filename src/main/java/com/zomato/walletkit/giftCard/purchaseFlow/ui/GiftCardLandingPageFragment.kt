package com.zomato.walletkit.giftCard.purchaseFlow.ui

import androidx.fragment.app.Fragment

/** The gift card purchase flow's landing page. */
class GiftCardLandingPageFragment : Fragment()
