package com.zomato.ui.lib.organisms.snippets.imagetext.type15

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The image-text snippet (type 15) view; a tap on it goes to its [Interaction] with its data. */
class ZImageTextSnippetType15 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** The snippet's data, as the server sends it: its title and what a tap runs. */
    class ImageTextSnippetDataType15(
        @SerializedName("title")
        val title: TextData? = null,
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null
    ) : Serializable

    interface Interaction {
        fun onSnippetClicked(data: ImageTextSnippetDataType15?)
    }

    /** What a tap on the snippet hands over: the snippet's [data] and where it goes. */
    class ImageTextType15ClickHolder(val data: ImageTextSnippetDataType15?, val interaction: Interaction?)
}
