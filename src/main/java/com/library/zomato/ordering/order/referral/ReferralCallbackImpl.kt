package com.library.zomato.ordering.order.referral

import android.content.Context

/** What the referral page's presenter calls back: the page, whose [context] copies and shares the code. */
class ReferralCallbackImpl(val context: Context)
