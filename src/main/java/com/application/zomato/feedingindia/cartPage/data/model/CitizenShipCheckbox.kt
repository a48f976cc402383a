package com.application.zomato.feedingindia.cartPage.data.model

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The donation cart's "I am a citizen of India" box; the pay button shows only while it is ticked. */
class CitizenShipCheckbox(
    @SerializedName("is_selected")
    var isSelected: Boolean? = null
) : UniversalRvData, Serializable
