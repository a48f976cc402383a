package com.zomato.ui.lib.organisms.snippets.imagetext.v2type47

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The v2 image-text snippet of type 47 showing [data]; a tap on its top container goes to [listener]. */
class ImageTextV2Type47Snippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var data: ImageTextSnippetDataV2Type47? = null

    var listener: Listener? = null

    interface Listener {
        fun onZV2ImageTextSnippetType47TopContainerClick(data: ImageTextSnippetDataV2Type47?)
    }
}

/** The server's data of [ImageTextV2Type47Snippet]: its top container (tracked when tapped). */
class ImageTextSnippetDataV2Type47(
    @SerializedName("top_container")
    val topContainer: BaseTrackingData? = null
) : UniversalRvData, Serializable
