package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The background layout of type 6 behind a horizontal list: its action button's [clickAction]. */
class BGLayoutType6Data(@SerializedName("click_action") val clickAction: ActionItemData? = null) : Serializable
