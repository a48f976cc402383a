package com.zomato.android.zcommons.utils

/** The event bus key of a brand referral's change. */
object BrandReferralEvent
