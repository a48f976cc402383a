package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.SerializedName

/** Where a server button sits in its row ("center": centred). */
enum class ButtonAlignment {
    @SerializedName("center")
    CENTER
}
