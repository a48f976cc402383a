package com.zomato.walletkit.wallet.moneyBottomsheet

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * The money sheet's page: its title, its snippets, the bottom button, the bottom containers to
 * show while the money toggle is on or off ([messageData]), and an action run once it loads.
 */
class ZMoneyBottomSheetPageData(
    @SerializedName("top_container")
    val topContainer: TopContainer? = null,
    @SerializedName("items")
    val items: List<SnippetResponseData>? = null,
    @SerializedName("bottom_container")
    val bottomContainer: BottomContainer? = null,
    @SerializedName("message_data")
    val messageData: MessageData? = null,
    @SerializedName("action")
    val action: ActionItemData? = null
) : BaseTrackingData() {

    class TopContainer(
        @SerializedName("title")
        val titleData: TextData? = null,
        @SerializedName("subtitle")
        val subtitleData: TextData? = null
    ) : Serializable

    class BottomContainer(
        @SerializedName("button")
        val buttonData: ButtonData? = null
    ) : Serializable

    class MessageData(
        @SerializedName("enabled")
        val enabled: BottomContainer? = null,
        @SerializedName("disabled")
        val disabled: BottomContainer? = null
    ) : Serializable
}
