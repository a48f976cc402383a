package com.zomato.ui.lib.data.button

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A button that switches between two states; its taps may be left untracked. */
class ToggleButtonData(
    @SerializedName("disable_click_tracking")
    val shouldDisableClickTracking: Boolean? = null
) : Serializable {
    fun disableClickTracking(): Boolean = shouldDisableClickTracking == true
}
