package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One blocker that a page's response asks the screen to show before its content: its config
 * (which kind of blocker) and its data (a bottom sheet's, an action …, by the kind).
 */
class BlockerItemData(
    @SerializedName("config")
    val blockerConfig: BlockerConfigData? = null,
    @SerializedName("data")
    val blockerData: Any? = null
) : Serializable
