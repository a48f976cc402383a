package com.library.zomato.ordering.data

import java.io.Serializable

/** What the add-on recommendation sheet is opened with. */
class OpenAddOnRecommendationModel : Serializable
