package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The image-text snippet v2 type 9; [showLoader] draws a loader on it while its API call runs. */
class V2ImageTextSnippetDataType9(
    @SerializedName("show_loader")
    var showLoader: Boolean = false,
    @SerializedName("snippet_unique_id")
    val snippetUniqueId: String? = null,
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null,
) : UniversalRvData, Serializable
