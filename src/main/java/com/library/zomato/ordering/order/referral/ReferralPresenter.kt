package com.library.zomato.ordering.order.referral

/** The referral page's state: the user's [promoCode], copied through [callback] when there is one. */
class ReferralPresenter(val promoCode: String?, val callback: ReferralCallbackImpl?) {
    val canCopyCode: Boolean get() = !promoCode.isNullOrEmpty()
}
