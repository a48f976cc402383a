package com.zomato.android.zcommons.search.data

import java.io.Serializable

/** Whether a search's results overlay shows ([isVisible]) over its page, and the overlay's [tag]. */
class SearchVisibilityData(
    val isVisible: Boolean,
    val tag: String? = null
) : Serializable
