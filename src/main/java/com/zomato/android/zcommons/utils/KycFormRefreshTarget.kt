package com.zomato.android.zcommons.utils

/** The EventBus key of the refresh event of the wallet's KYC form (posted by a "refresh_pages" action). */
object KycFormRefreshTarget
