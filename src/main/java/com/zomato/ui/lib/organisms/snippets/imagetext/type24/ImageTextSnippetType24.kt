package com.zomato.ui.lib.organisms.snippets.imagetext.type24

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** Image-text snippet 24: a row of items, each hands its data to [Interaction] when tapped. */
class ImageTextSnippetType24 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface Interaction {
        fun onSnippetClicked(itemData: Any?)
    }

    /** One item of the row: its data and who hears its tap. */
    class Item(val itemData: Any?, val interaction: Interaction?)
}
