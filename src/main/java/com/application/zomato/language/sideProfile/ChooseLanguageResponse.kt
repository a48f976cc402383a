package com.application.zomato.language.sideProfile

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** One language that the user may choose: [displayCode] is its language code (e.g. "hi"). */
class ChooseLanguageData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("display_code") val displayCode: String? = null,
    @SerializedName("selected") var selected: Boolean = false,
) : Serializable

/** The choose-language page: its title, the languages and the select button. */
class ChooseLanguageResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("languages") val languageData: List<ChooseLanguageData>? = null,
    @SerializedName("select_button") val selectButtonData: ButtonData? = null,
) : Serializable {
    val isSuccess: Boolean
        get() = status == "success"
}
