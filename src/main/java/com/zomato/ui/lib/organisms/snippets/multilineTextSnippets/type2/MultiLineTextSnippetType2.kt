package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The multiline text snippet (type 2) showing [currentData]; taps on it or its bottom button go to [interaction]. */
class MultiLineTextSnippetType2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var interaction: Interaction? = null
    var currentData: UniversalRvData? = null

    interface Interaction {
        fun onMultilineType2BottomContainerButtonClick(button: ButtonData?)
        fun onMultilineType2SnippetClick(data: UniversalRvData?)
    }
}
