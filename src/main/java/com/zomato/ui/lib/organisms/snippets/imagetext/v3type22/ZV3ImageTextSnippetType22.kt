/*
 * Holds type-22 data and an optional interaction passed through the constructor; the data carries
 * only a button, and the interaction has one method for the snippet and one for that button.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The image-text snippet v3 type 22 showing [currentData]; a tap on it goes to [interaction]. */
class ZV3ImageTextSnippetType22 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The same data class is also held by ImageTextV3Type22Snippet in this package, so changing
     * its fields affects both views.
     */
    var currentData: V3ImageTextSnippetDataType22? = null

    interface Interaction {
        fun onV3ImageTextSnippetType22Click(data: V3ImageTextSnippetDataType22?)
        /**
         * Receives only the button, the type of V3ImageTextSnippetDataType22.button, rather than
         * the whole data.
         */
        fun onV3ImageTextSnippetType22ButtonClick(button: ButtonData?)
    }
}

/** The server's data of [ZV3ImageTextSnippetType22]. */
class V3ImageTextSnippetDataType22(@SerializedName("button") val button: ButtonData? = null) : UniversalRvData, Serializable
