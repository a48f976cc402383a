package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/** The data of a payments action of a button: which payment flow to open and its parameters. */
class PaymentsDataWrapper(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("params")
    val params: HashMap<String, String>? = null
) : ActionData
