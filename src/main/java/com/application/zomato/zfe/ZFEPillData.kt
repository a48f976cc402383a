package com.application.zomato.zfe

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A pill of the ZFE dashboard's pills rail: its [id], its [title] and whether it is the picked one. */
class ZFEPillData(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("is_selected")
    var isSelected: Boolean? = null
) : UniversalRvData, Serializable
