package com.zomato.walletkit.giftCard.balancePage.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The balance page's header: its title and the balance beneath it. */
class HeaderData(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @SerializedName("buttons")
    val buttonList: List<ButtonData>? = null
) : Serializable
