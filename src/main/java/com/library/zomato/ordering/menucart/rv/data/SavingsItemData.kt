package com.library.zomato.ordering.menucart.rv.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A savings row of the cart: its title (with an icon after it), its right button and its own action; [loaderSourceId] names the row to the loader. */
class SavingsItemData(
    @SerializedName("title")
    val titleData: TextData? = null,
    @SerializedName("right_button")
    val rightButtonData: ButtonData? = null,
    @SerializedName("click_action")
    val clickActionData: ActionItemData? = null,
    @SerializedName("loader_source_id")
    val loaderSourceId: String? = null
) : UniversalRvData, Serializable
