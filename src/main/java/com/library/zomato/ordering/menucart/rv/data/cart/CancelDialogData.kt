package com.library.zomato.ordering.menucart.rv.data.cart

import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.OrderPlacePopupData
import com.library.zomato.ordering.menucart.CancelTapTrackHelper
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The dialog that lets the user cancel the order being placed. */
class CancelDialogData(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("message")
    val message: TextData? = null,
    @SerializedName("cancel_button_text")
    val cancelButtonText: TextData? = null
) : Serializable

/** The second form of the order's cancel dialog: its popup, the [source] that asked for it and the tracker of its cancel tap. */
class CancelDialogV2Data(
    val popupData: OrderPlacePopupData?,
    val source: String?,
    val cancelTapTrackHelper: CancelTapTrackHelper?
)
