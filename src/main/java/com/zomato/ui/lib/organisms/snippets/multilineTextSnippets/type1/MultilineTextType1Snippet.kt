/*
 * A frame-layout snippet that keeps its server data in [data] and adds one button, whose taps go
 * to a click handler built from the snippet itself and a fixed code; beside it sits the Gson-read
 * data class that carries the bottom button's data.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.sushilib.molecules.inputfields.SnippetClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The multiline text snippet type 1 showing [data]; a tap on its bottom button goes to [listener]. */
class MultilineTextType1Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null
) : FrameLayout(context, attrs) {

    var data: MultilineTextSnippetDataType1? = null

    val bottomButton = Button(context).also {
        addView(it)
        // The handler is given the snippet rather than the button, so the snippet's public [data]
        // and [listener] are reachable from it.
        it.setOnClickListener(SnippetClickListener(this, 15))
    }

    interface Listener {
        fun onMultilineButtonClicked(clickAction: ActionItemData?, data: MultilineTextSnippetDataType1?)
    }
}

/** The server's data of [MultilineTextType1Snippet]. */
class MultilineTextSnippetDataType1(
    @SerializedName("bottom_button")
    val bottomButtonData: ButtonData? = null
) : UniversalRvData, Serializable
