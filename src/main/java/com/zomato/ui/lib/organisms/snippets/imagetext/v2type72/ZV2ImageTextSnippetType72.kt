package com.zomato.ui.lib.organisms.snippets.imagetext.v2type72

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.searchbar.ClickRouter
import java.io.Serializable

/** The snippet showing [data] with its [checkBox]; a tap on it flips the box and goes to [listener]. */
class ZV2ImageTextSnippetType72 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null
) : FrameLayout(context, attrs) {

    var data: V2ImageTextSnippetDataType72? = null

    val checkBox: CheckBox? = CheckBox(context).also { addView(it) }

    init {
        setOnClickListener(ClickRouter(this, 12))
    }

    interface Listener {
        fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72?)
    }
}

/** The server's data of [ZV2ImageTextSnippetType72]. */
class V2ImageTextSnippetDataType72(
    @SerializedName("checkbox")
    val checkbox: CheckBoxData? = null
) : UniversalRvData, Serializable
