package com.zomato.library.locations.address.ui.items

import com.google.gson.annotations.SerializedName
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A saved address's row: the address, its menu's options and its delivery-instruction button. */
class UserAddressItem(
    @SerializedName("address") val userAddress: UserAddress,
    @SerializedName("options") val options: List<Option>? = null,
    @SerializedName("instruction_button") val instructionButton: ButtonData? = null,
) : Serializable, UniversalRvData {
    /** Whether the row stands out (the tooltip points at it). */
    var isHighlighted = false

    /** An option of the address's menu: its text and the action it runs. */
    class Option(
        @SerializedName("text") val text: String? = null,
        @SerializedName("click_action") val clickAction: ActionItemData? = null,
    ) : Serializable
}
