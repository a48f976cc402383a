package com.zomato.android.zcommons.refreshAction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A server action's request to refresh a generic cart: what the refreshed sub cart sends with its request. */
class RefreshGenericCartData(
    @SerializedName("request_body_data")
    val requestBodyData: Any? = null
) : Serializable {

    /** A sub cart's picked tickets, sent as the cart's "order". */
    class SelectedTicketItemsData(
        @SerializedName("ticket_id")
        val ticketId: String? = null,
        @SerializedName("quantity")
        val quantity: Int? = null
    ) : Serializable
}
