package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** One choice of a feedback rating row (e.g. a face or a number), and whether it is the picked one. */
class FeedbackRateItem(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("is_selected")
    var isSelected: Boolean = false,
) : Serializable
