package com.zomato.ui.lib.organisms.snippets.imagetext.v2type59

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The image-text snippet (V2 type 59)'s view: a tap on its second button is told to its interaction. */
class ZV2ImageTextSnippetType59 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** Told when the snippet's second button is tapped. */
    interface Interaction {
        fun onV2ImageTextSnippetType59Button2Clicked(button: ButtonData?)

        /** The snippet's first right icon was tapped ([data]: the snippet's data). */
        fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?)
    }

    private var currentInteraction: Interaction? = null
    private var data: V2ImageTextSnippetDataType59? = null

    val interaction: Interaction? get() = currentInteraction
    val snippetData: V2ImageTextSnippetDataType59? get() = data

    fun setInteraction(interaction: Interaction?) {
        this.currentInteraction = interaction
    }

    /** Shows [data]; a tap on the view is its second button's. */
    fun setData(data: V2ImageTextSnippetDataType59?) {
        this.data = data
        setOnClickListener { currentInteraction?.onV2ImageTextSnippetType59Button2Clicked(this.data?.button2Data) }
    }
}
