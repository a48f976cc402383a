package com.zomato.walletkit.wallet.cart

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The wallet cart page's containers: the [centerContainer] shown in the middle of the page. */
class ZWalletCartPageContainerData(
    @SerializedName("center_container")
    val centerContainer: CartCenterContainerData? = null
) : Serializable {

    /** The centre of the page: an [image] over a [title]. */
    class CartCenterContainerData(
        @SerializedName("image")
        val image: ImageData? = null,
        @SerializedName("title")
        val title: TextData? = null
    ) : Serializable
}
