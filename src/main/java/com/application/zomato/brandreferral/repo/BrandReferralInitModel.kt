package com.application.zomato.brandreferral.repo

import java.io.Serializable

/** What the brand referral page opens for: its [type] of referral (e.g. "collect"). */
class BrandReferralInitModel(
    val type: String
) : Serializable
