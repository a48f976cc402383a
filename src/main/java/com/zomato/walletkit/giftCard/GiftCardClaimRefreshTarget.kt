package com.zomato.walletkit.giftCard

/** The EventBus key of the refresh event of the gift card claim page (posted by a "refresh_pages" action). */
object GiftCardClaimRefreshTarget
