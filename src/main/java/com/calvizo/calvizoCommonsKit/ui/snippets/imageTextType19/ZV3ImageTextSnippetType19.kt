package com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

/** The image-text snippet V3 type 19: shows its data's title. */
class ZV3ImageTextSnippetType19 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    val titleView = TextView(context).also { addView(it) }

    var currentData: V3ImageTextSnippetDataType19? = null
        private set

    /** Hears a tap on the snippet. */
    interface Interaction {
        fun onZV3ImageTextSnippetType19Clicked(data: V3ImageTextSnippetDataType19?)
    }

    var interaction: Interaction? = null

    companion object {
        /** Shows [data] on [view]: its title text. */
        @JvmStatic
        fun applyData(view: ZV3ImageTextSnippetType19, data: V3ImageTextSnippetDataType19) {
            view.currentData = data
            view.titleView.text = data.title?.text
        }

        /** The tap that [view] posted (so its press shows first): [interaction] hears it with the data shown. */
        @JvmStatic
        fun runPostedTask(view: ZV3ImageTextSnippetType19) {
            view.interaction?.onZV3ImageTextSnippetType19Clicked(view.currentData)
        }
    }
}
