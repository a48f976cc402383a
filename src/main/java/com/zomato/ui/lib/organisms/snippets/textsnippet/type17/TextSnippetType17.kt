package com.zomato.ui.lib.organisms.snippets.textsnippet.type17

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** Text snippet 17: a list of items; a tap on one goes to [interaction]. */
class TextSnippetType17 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface Interaction {
        fun onTextSnippetType17ItemClicked(item: TextSnippetType17Item)
    }

    var interaction: Interaction? = null
}
