package com.zomato.android.zcommons.utils

/** The event bus key of a brand referral asks its pages to reload. */
object BrandReferralRefreshEvent
