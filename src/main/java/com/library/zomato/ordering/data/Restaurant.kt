package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The restaurant of a menu as the server sends it. */
class Restaurant(
    @SerializedName("name") val name: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("res_type") val resType: String? = null,
    @SerializedName("rating_editor_overall") val ratingEditorOverall: Double? = null,
    /** The cuisines, comma separated ("North Indian, Chinese"). */
    @SerializedName("cuisines") val cuisines: String = "",
    @SerializedName("has_online_payment") val isHasOnlinePayment: Boolean = false,
    @SerializedName("exclusive_zomato_text") val exclusiveZomatoText: String? = null,
    @SerializedName("chain_id") val chainID: Int? = null,
    @SerializedName("city") val city: String? = null,
) : Serializable
