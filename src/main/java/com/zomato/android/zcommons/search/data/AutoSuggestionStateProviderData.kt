package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What the search page hands the auto-suggestion screen about its top bar: its right icons. */
class AutoSuggestionStateProviderData(
    @SerializedName("right_icons")
    val rightIcons: List<NavigationIconData?>? = null
) : Serializable
