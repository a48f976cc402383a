package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.SerializedName

/** A language the app can be shown in. */
class LanguageData(
    @SerializedName("code") val code: String? = null,
    @SerializedName("name") val name: String? = null
)
