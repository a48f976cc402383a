package com.zomato.android.zcommons.utils

/** The event bus key of the referral event. */
object ReferralEvent
