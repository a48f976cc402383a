package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The multi-line text snippet (type 5); a tap on its button goes to [listener]. */
class MultiLineTextSnippetType5 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    interface Listener {
        fun onMultilineType4ButtonClicked(buttonData: ButtonData?)
    }

    var listener: Listener? = null
}
