package com.library.zomato.ordering.data

import java.io.Serializable

/** The cart's sheet of recommendations for its items that went out of stock. */
class CartOosRecommendationData : Serializable
