package com.zomato.crystal.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** What the order's page keeps to show while the device is offline. */
class OfflineData(
    @SerializedName("title")
    val title: TextData?,
    @SerializedName("active_orders")
    val activeOrders: List<ActiveOrder>?,
    @SerializedName("switch_order")
    val switchOrderData: ButtonData?,
    @SerializedName("items")
    val items: List<SnippetResponseData>?,
    @SerializedName("crystal_type")
    val crystalType: String?
) : Serializable
