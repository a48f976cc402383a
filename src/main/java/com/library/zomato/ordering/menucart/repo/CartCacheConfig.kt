package com.library.zomato.ordering.menucart.repo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** How many cart calculations may be served from the cache before the cart is fetched again. */
class CartCacheConfig(
    @SerializedName("max_count")
    var maxCount: Int? = null,
    /** How long (ms) a fetched cart is shown again without fetching it (null: not at all). */
    @SerializedName("ttl")
    var ttl: Long? = null
) : Serializable
