package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The image-text snippet v2 type 41: its [data] holds the button whose taps go to a [ClickListener]. */
class ZV2ImageTextSnippetType41 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var data: ZV2ImageTextSnippetDataType41? = null

    interface ClickListener {
        fun onZV2ImageTextSnippetType41ButtonClicked(buttonData: ButtonData?)
    }
}

/** The server's data of [ZV2ImageTextSnippetType41]. */
class ZV2ImageTextSnippetDataType41(
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null
) : UniversalRvData, Serializable
