package com.library.zomato.ordering.data

import java.io.Serializable

/** The restaurant header that the cart shows above its rows. */
class CartResHeader : Serializable
