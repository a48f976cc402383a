package com.zomato.walletkit.giftCard

/** The EventBus key of the refresh event of the gift card pages (posted by a "refresh_pages" action). */
object GiftCardRefreshTarget
