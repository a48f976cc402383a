package com.library.zomato.ordering.menucart.rv.data.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The cart's header (also a row of the full-page cart); a tap on it runs [clickAction]. */
class CartHeaderData(
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    /** The button under the header; a tap runs its click action. */
    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData = ButtonData()
) : UniversalRvData, Serializable {
    /** Whether the row hides the separator under it (e.g. when another header row follows). */
    private var hideSeparator: Boolean = false

    fun setHideSeparator(hide: Boolean) {
        hideSeparator = hide
    }

    fun getHideSeparator(): Boolean = hideSeparator
}
