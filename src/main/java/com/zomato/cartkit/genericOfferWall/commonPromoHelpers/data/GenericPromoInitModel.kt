package com.zomato.cartkit.genericOfferWall.commonPromoHelpers.data

import java.io.Serializable

/** What the offer wall opens with, as a cart asks for it. */
class GenericPromoInitModel : Serializable
