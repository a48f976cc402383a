package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** What an instructions view shows: its [title], the [rightIcon] at its top (which closes it) and its [button]. */
class InstructionsViewData(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("right_icon")
    val rightIcon: IconData? = null,
    @SerializedName("button")
    val button: ButtonData? = null
) : Serializable
