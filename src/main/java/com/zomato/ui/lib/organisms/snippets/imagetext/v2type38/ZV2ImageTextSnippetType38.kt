package com.zomato.ui.lib.organisms.snippets.imagetext.v2type38

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The image-text snippet v2 type 38 showing [itemData]; a tap on it goes to [listener]. */
class ZV2ImageTextSnippetType38 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    var itemData: V2ImageTextSnippetDataType38? = null

    interface Listener {
        fun onV2ImageTextSnippetType38ItemClicked(data: V2ImageTextSnippetDataType38?)
    }
}

/** The server's data of [ZV2ImageTextSnippetType38]: its [id] and whether it is picked. */
class V2ImageTextSnippetDataType38(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("is_selected")
    var isSelected: Boolean? = null
) : UniversalRvData, Serializable
