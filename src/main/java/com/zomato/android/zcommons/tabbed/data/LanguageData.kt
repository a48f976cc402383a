package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A language the app can be shown in: its name and its language code (e.g. "hi"). */
class LanguageData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("display_code") val displayCode: String? = null
) : Serializable
