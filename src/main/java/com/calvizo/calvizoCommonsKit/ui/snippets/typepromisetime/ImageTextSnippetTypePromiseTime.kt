package com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The delivery promise time row; a tap tells [interaction] with the row's data. */
class ImageTextSnippetTypePromiseTime @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val interaction: Interaction? = null
) : FrameLayout(context, attrs) {
    interface Interaction {
        fun onTypePromiseTimeClicked(data: ImageTextSnippetDataTypePromiseTime?)
        fun onTypePromiseTimeSubtitle2RightIconClicked(data: ImageTextSnippetDataTypePromiseTime?)
    }

    /** The row's views: its second subtitle (with the icon at its right). */
    class Binding(context: Context) {
        val subtitle2 = ZTextView(context)
    }

    val binding = Binding(context).also { addView(it.subtitle2) }

    var currentData: ImageTextSnippetDataTypePromiseTime? = null
        private set

    fun setData(data: ImageTextSnippetDataTypePromiseTime?) {
        currentData = data
    }
}

/** The promise time row's data from the server. */
class ImageTextSnippetDataTypePromiseTime(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : Serializable
