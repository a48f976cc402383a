package com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A button with an icon; a tap hands the bound data to [interaction]. */
class ButtonAndIconSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var currentData: Any? = null
    var interaction: Interaction? = null

    interface Interaction {
        fun onTypeButtonClicked(data: Any?)
    }
}
