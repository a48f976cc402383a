package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The menu's recommended items; [forRecommendationData] holds how alternates are picked. */
class RecommendedItemsResponse(
    @SerializedName("for_recommendation_data")
    val forRecommendationData: ForRecommendationData? = null
) : Serializable

class ForRecommendationData(
    @SerializedName("alternate_recommendations_config")
    val alternateRecommendationsConfig: AlternateRecommendationsConfig? = null
) : Serializable

/** [exclusionList]: per category, the items that it excludes from recommendations. */
class AlternateRecommendationsConfig(
    @SerializedName("exclusion_list")
    val exclusionList: List<ExcludedCategory?>? = null
) : Serializable

class ExcludedCategory(
    @SerializedName("exclusion_list")
    val exclusionList: List<String>? = null
) : Serializable
