package com.zomato.dining.zomatoPayV3.statusPage.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The status page's header (from the server): its title and the action a tap on it runs. */
class ZPayDiningStatusPageHeader(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("click_action") val actionItemData: ActionItemData? = null
) : Serializable

/** The payment's status (from the server): e.g. "success", "failed", "pending". */
class ZPayDiningStatusData(
    @SerializedName("status") val status: String? = null
) : Serializable
