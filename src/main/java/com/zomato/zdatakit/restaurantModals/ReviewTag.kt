package com.zomato.zdatakit.restaurantModals

import java.io.Serializable

/** A tag that filters the restaurant's reviews, as the server sends it. */
class ReviewTag : Serializable
