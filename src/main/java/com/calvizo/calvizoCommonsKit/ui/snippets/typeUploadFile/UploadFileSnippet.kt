package com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The print upload snippet; a tap on its "select file" button goes to [interaction]. */
class UploadFileSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var interaction: Interaction? = null

    interface Interaction {
        fun onSelectFileClicked(unit: Unit, data: UploadFileData?)
    }
}
