package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/** A background layout (type 3) under a horizontal list, with its action button. */
class BGLayoutType3Data(
    @SerializedName("button")
    val buttonData: ButtonData? = null
) : BaseTrackingData(), Serializable
