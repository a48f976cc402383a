package com.application.zomato.user.drawer.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A titled section of the drawer and its rows. */
class DrawerListSectionData(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("items")
    val items: List<DrawerListItemData>? = null
) : Serializable
