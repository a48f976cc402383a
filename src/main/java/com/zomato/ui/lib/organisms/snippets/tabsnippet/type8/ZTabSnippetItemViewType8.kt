package com.zomato.ui.lib.organisms.snippets.tabsnippet.type8

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One tab of the tab snippet type 8 showing [currentData]; selecting it is told to [interaction]. */
class ZTabSnippetItemViewType8 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    var currentData: ZTabSnippetItemDataType8? = null

    interface Interaction {
        fun onTabItemSelected(data: ZTabSnippetItemDataType8?)
    }

    /** Marks the tab [selected] in its data and shows it so. */
    fun updateSelection(selected: Boolean) {
        currentData?.isSelected = selected
        isSelected = selected
    }
}

/** The server's data of one [ZTabSnippetItemViewType8]. */
class ZTabSnippetItemDataType8(
    @SerializedName("is_selected")
    var isSelected: Boolean? = null
) : Serializable
