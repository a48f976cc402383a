package com.zomato.cartkit.genericOfferWall.commonPromoHelpers.data

import java.io.Serializable

/** The promo that the offer wall handed back as chosen, for the cart to apply. */
class CommonSelectedPromoModel : Serializable
