package com.library.zomato.ordering.menucart.utils

import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils

/** The wording of offers: "promo code" or, where the app's setting asks for it, "coupon code". */
object PromoTextUtils {
    /** Set (by the app's config) when offers are called coupons. */
    const val USE_COUPON_TEXT = "use_coupon_text"

    /** The text of [promoRes], or of [couponRes] when offers are called coupons. */
    @JvmStatic
    fun getPromoString(promoRes: Int, couponRes: Int): String =
        ResourceUtils.getString(if (BasePreferencesManager.getBoolean(USE_COUPON_TEXT, false)) couponRes else promoRes)
}
