package com.zomato.chatsdk.repositories

import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.network.request.OptionsItemSelectionV2
import com.zomato.chatsdk.chatcorekit.network.response.StepperV2Data
import java.io.Serializable

/** The options of the chat's item selection (v2) page. */
class ItemSelectionV2Repo(val optionsData: List<OptionData>? = null) {
    /** An option: its id, type and content (a stepper). */
    class OptionData(
        @SerializedName("id") val id: String? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("content") val content: Any? = null
    ) : Serializable

    /** What is submitted: the summary shown in the chat and the chosen options. */
    class ItemSelectionV2SubmitData(val summary: String, val options: List<OptionsItemSelectionV2>)

    companion object {
        /** The count chosen on [option]'s stepper (0: none, or not a stepper). */
        @JvmStatic
        fun getSelectedCount(option: OptionData): Int = (option.content as? StepperV2Data)?.count ?: 0
    }
}
