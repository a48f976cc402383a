package com.zomato.android.zcommons.genericsnippetslist

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A dialog of server snippets: its title and its snippets. */
class GenericDialogData(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("items")
    val items: List<Any>? = null
) : Serializable
