package com.zomato.walletkit.money.intro

/** The EventBus key of the refresh event of the money intro page (posted by a "refresh_pages" action). */
object MoneyIntroRefreshTarget
