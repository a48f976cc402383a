package com.zomato.library.locations.address.v2.models

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** How the confirm-location screen's search bar is shown: the text it shows while empty, and what a tap on it runs. */
class SearchBarConfig(
    @SerializedName("placeholder")
    val placeholder: TextData?,
    @SerializedName("click_action")
    val clickAction: ActionItemData?
) : Serializable {
    /** The defaults form as the Java callers call it: bit 0 of [mask] leaves [placeholder] unset, bit 1 [clickAction]. */
    constructor(placeholder: TextData?, clickAction: ActionItemData?, mask: Int, marker: Any?) :
        this(if (mask and 1 != 0) null else placeholder, if (mask and 2 != 0) null else clickAction)
}
