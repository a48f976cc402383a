package com.zomato.crystal.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** What the order-tracking screen's header above the timeline (CrystalHeaderView) shows: a title and a subtitle. */
class CrystalHeaderViewData(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("subtitle")
    val subtitle: TextData? = null,
    /** Whether the header starts collapsed; a tap asks for the opposite. */
    @SerializedName("collapsed")
    val collapsed: Boolean = false,
) : Serializable
