package com.library.zomato.ordering.orderscheduling.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's answer to a picked delivery slot: its status, a message, and the slot it keeps ([selection]). */
class ResponseData(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("selection")
    val selection: String? = null
) : Serializable
