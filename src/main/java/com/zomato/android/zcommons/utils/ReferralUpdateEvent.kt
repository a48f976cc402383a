package com.zomato.android.zcommons.utils

/** The event bus key of the referral update event. */
object ReferralUpdateEvent
