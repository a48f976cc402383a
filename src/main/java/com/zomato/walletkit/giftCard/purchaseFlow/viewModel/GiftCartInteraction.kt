package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

/** What the gift cart page's rows and buttons talk to: its view model ([GiftCartVM]). */
interface GiftCartInteraction
