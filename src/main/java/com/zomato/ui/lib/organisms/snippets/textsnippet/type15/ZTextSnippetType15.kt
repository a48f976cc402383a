package com.zomato.ui.lib.organisms.snippets.textsnippet.type15

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.gson.annotations.SerializedName
import com.zomato.sushilib.molecules.inputfields.SnippetClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A text snippet with an action button whose text may be underlined. */
class ZTextSnippetType15 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val actionButton = ZButton(context)

    var data: ZTextSnippetDataType15? = null
    var listener: Listener? = null

    /** The right button of the snippet's bottom tooltip. */
    val tooltipButton = ZButton(context).also { it.setOnClickListener(SnippetClickListener(this, 17)) }

    interface Listener {
        fun onTextSnippetType15TooltipButtonClicked(clickAction: ActionItemData?, loaderSourceId: String?)
    }

    init {
        orientation = VERTICAL
        addView(actionButton, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(tooltipButton, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}

/** The server's data of [ZTextSnippetType15]: its bottom tooltip, and the id of the loader that its button's action shows. */
class ZTextSnippetDataType15(
    @SerializedName("bottom_tooltip")
    val bottomToolTipData: BottomToolTipData? = null,
    @SerializedName("loader_source_id")
    val loaderSourceId: String? = null
) : Serializable {
    class BottomToolTipData(@SerializedName("right_button") val rightButtonData: ButtonData? = null) : Serializable
}
