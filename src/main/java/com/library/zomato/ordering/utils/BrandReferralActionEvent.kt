package com.library.zomato.ordering.utils

/** The event bus key of a brand referral's action. */
object BrandReferralActionEvent
