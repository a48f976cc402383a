package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** Text snippet 6; a tap on one of its type-10 rows hands the row to [interaction]. */
class TextSnippetType6Snippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var interaction: Interaction? = null

    interface Interaction {
        fun onTextSnippetType10Clicked(data: TextSnippetType10Data)
    }

    companion object
}

/** A type-10 text row (from the server): its title and the action a tap runs. */
class TextSnippetType10Data(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("click_action") val clickAction: ActionItemData? = null
) : Serializable
