package com.zomato.walletkit.wallet.cart

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.CartButtonNetworkData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetDataType3
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * The wallet cart page (wallet/cart): its header, rows, bottom button or cart button, snackbar,
 * page colour and centre container, the payment's [trackId], the [postbackParams] that its
 * refreshes send back, an [alert] to show and an [action] to run once it loads.
 */
class ZWalletCartApiData(
    @SerializedName("header")
    val header: HeaderData? = null,
    @SerializedName("results")
    val results: List<SnippetResponseData>? = null,
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null,
    @SerializedName("cart_button")
    val cartButton: CartButtonNetworkData? = null,
    @SerializedName("generic_cart_button")
    val genericCartButton: GenericCartButton.GenericCartButtonData? = null,
    @SerializedName("snackbar")
    val snackbar: SnackbarSnippetDataType3? = null,
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @SerializedName("page_container")
    val pageContainer: ZWalletCartPageContainerData? = null,
    @SerializedName("track_id")
    val trackId: String? = null,
    @SerializedName("postback_params")
    val postbackParams: String? = null,
    @SerializedName("alert")
    val alert: AlertData? = null,
    @SerializedName("action")
    val action: ActionItemData? = null
) : Serializable
