package com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The print settings snippet: its settings, each with the choices on its right. */
class PrintSettingData(@SerializedName("settings") val settings: List<SettingData>? = null) : Serializable {
    class SettingData(@SerializedName("right_section") val rightSection: RightSectionData? = null) : Serializable {
        class RightSectionData(@SerializedName("choices") val choices: List<ChoiceData>? = null) : Serializable {
            /** One choice (e.g. portrait or landscape): its [choiceType]. */
            class ChoiceData(@SerializedName("choice_type") val choiceType: String? = null) : Serializable
        }
    }
}
