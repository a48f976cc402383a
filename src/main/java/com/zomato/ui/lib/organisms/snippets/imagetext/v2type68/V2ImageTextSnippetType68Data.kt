package com.zomato.ui.lib.organisms.snippets.imagetext.v2type68

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The image-text snippet of type v2 68: the action its tap runs. */
class V2ImageTextSnippetType68Data(@SerializedName("click_action") val clickAction: ActionItemData? = null) : UniversalRvData, Serializable
