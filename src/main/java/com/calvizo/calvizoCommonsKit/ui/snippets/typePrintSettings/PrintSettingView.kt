package com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The print settings snippet's view; a tap on an orientation choice goes to [interaction]. */
class PrintSettingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var interaction: Interaction? = null

    interface Interaction {
        fun onOrientationSettingClicked(choiceType: String?)

        /** A choice of a setting's right section (e.g. paper size) was tapped. */
        fun onSideSettingClicked(choiceType: String?)

        /** A colour choice (e.g. black and white) was tapped. */
        fun onColorSettingClicked(choiceType: String?)

        /** The copies' plus button was tapped. */
        fun onCopyIncrementClicked()
    }
}
