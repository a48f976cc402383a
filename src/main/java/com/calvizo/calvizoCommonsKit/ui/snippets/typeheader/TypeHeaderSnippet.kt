package com.calvizo.calvizoCommonsKit.ui.snippets.typeheader

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A section header of the quick-delivery pages; a tap tells [listener] with the header's data. */
class TypeHeaderSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val listener: Listener? = null
) : FrameLayout(context, attrs) {
    interface Listener {
        fun onHeaderClicked(data: TypeHeaderData?)
    }

    var headerData: TypeHeaderData? = null
}

/** A section header's data. */
class TypeHeaderData(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : Serializable
