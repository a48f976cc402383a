package com.zomato.ui.lib.organisms.snippets.transactionsTabData

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** What a transaction tab without transactions shows. */
class TabsEmptyStateData(
    @SerializedName("title")
    val title: TextData? = null
) : Serializable
