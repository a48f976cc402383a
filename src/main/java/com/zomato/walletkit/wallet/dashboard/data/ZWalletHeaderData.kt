package com.zomato.walletkit.wallet.dashboard.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The wallet dashboard's header: its [title], whether it shows a back arrow, and its button. */
class ZWalletHeaderData(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("show_back_arrow")
    val showBackArrow: Boolean? = null,
    @SerializedName("button")
    val buttonData: ZWalletHeaderButtonData? = null,
) : Serializable

/** The header's button: what it shows ([buttonData], with its click action). */
class ZWalletHeaderButtonData(
    @SerializedName("button")
    val buttonData: ButtonData? = null,
) : Serializable
