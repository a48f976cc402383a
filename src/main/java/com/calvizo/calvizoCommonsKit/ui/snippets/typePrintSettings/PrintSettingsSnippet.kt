package com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings

import android.content.Context
import android.widget.FrameLayout

/** The print settings row; its copies' minus button goes to [interaction]. */
class PrintSettingsSnippet(context: Context) : FrameLayout(context) {
    interface Interaction {
        fun onCopyDecrementClicked()
    }

    var interaction: Interaction? = null
}
