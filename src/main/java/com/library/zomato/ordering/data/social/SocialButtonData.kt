package com.library.zomato.ordering.data.social

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable

/**
 * A share or favourite button of an item: how it looks in each state, where it shows, and the
 * tutorial it opens the first time.
 */
class SocialButtonData(
    @SerializedName("button_config")
    val buttonConfig: ButtonConfig? = null,
    @SerializedName("visibility_config")
    val visibilityConfig: VisibilityConfig? = null,
    @SerializedName("tutorial")
    val tutorial: ActionItemData? = null
) : Serializable {

    /** The button's look when on, and the animation it plays. */
    class ButtonConfig(
        @SerializedName("state_on")
        val buttonStateON: ButtonState? = null
    ) : Serializable {
        @SerializedName("animation_data")
        var animationData: AnimationData? = null
    }

    class ButtonState(
        @SerializedName("icon")
        val icon: IconData? = null
    ) : Serializable

    /** Where the button shows. */
    class VisibilityConfig(
        @SerializedName("show_on_customization_sheet")
        val showOnCustomizationSheet: Boolean? = null
    ) : Serializable
}
