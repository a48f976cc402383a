package com.zomato.ui.lib.organisms.snippets.imagetext.v2type59

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An image-text snippet (V2 type 59): its title, its second button, and whether it sticks on top of its list. */
class V2ImageTextSnippetDataType59(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("button2")
    val button2Data: ButtonData? = null,
    @SerializedName("should_stick_on_top")
    val shouldStickOnTop: Boolean? = null,
    @SerializedName("right_icon1")
    val rightIcon1: IconData? = null
) : UniversalRvData, Serializable
