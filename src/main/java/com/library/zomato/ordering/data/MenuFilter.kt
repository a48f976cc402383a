package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The menu's filters as the server sends them. */
class MenuFilter(
    @SerializedName("filters") val filters: List<Filter>? = null,
) : Serializable {
    /** A filter; [codeAndRecommendedFiltersMap] maps its codes to the filters recommended with each. */
    class Filter(
        @SerializedName("code_and_recommended_filters") val codeAndRecommendedFiltersMap: HashMap<String, List<String>> = HashMap(),
    ) : Serializable
}
