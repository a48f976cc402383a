package com.zomato.library.locations.fragment

import androidx.fragment.app.Fragment
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The prompt that asks the user to correct the delivery location; it shows [primaryButton]. */
class LocationCorrectionPromptFragment : Fragment() {
    private var primaryButtonData: ButtonData? = null

    fun getPrimaryButton(): ButtonData? = primaryButtonData

    fun setPrimaryButton(buttonData: ButtonData?) {
        primaryButtonData = buttonData
    }

    /** What the prompt opens with. */
    class LocationCorrectionPromptInitModel(
        @SerializedName("primary_button")
        val primaryButton: ButtonData? = null
    ) : Serializable
}
