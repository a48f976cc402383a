package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The v3 image-text snippet of type 29 showing [data]; a tap on its top icon goes to [listener]. */
class ImageTextV3Type29Snippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var data: ImageTextSnippetDataV3Type29? = null

    var listener: Listener? = null

    interface Listener {
        fun onV3ImageTextSnippetType29IconClicked(iconData: IconData?)
    }
}

/** The server's data of [ImageTextV3Type29Snippet]: its top container with an icon. */
class ImageTextSnippetDataV3Type29(
    @SerializedName("top_container")
    val topContainer: TopContainer? = null
) : UniversalRvData, Serializable {
    class TopContainer(
        @SerializedName("icon")
        val iconData: IconData? = null
    ) : Serializable
}
