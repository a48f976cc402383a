package com.zomato.ui.atomiclib.snippets.radiobutton.type5

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.radiobutton.type5.ZRadioButton5Data

/** A radio button snippet (type 5); a tap on its button goes to [interaction] with its data. */
class RadioButtonSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onRadioButtonSnippet5ButtonClicked(data: ZRadioButton5Data?)
    }
}
