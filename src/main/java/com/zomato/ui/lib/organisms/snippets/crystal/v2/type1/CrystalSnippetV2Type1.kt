package com.zomato.ui.lib.organisms.snippets.crystal.v2.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1

/**
 * The order-tracking screen's one-line crystal snippet (e.g. the timeline's delay note); its
 * content comes from its layout, and the screen shows and hides it.
 */
class CrystalSnippetV2Type1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Told of a tap on the snippet's left image, with the snippet's data. */
    var listener: Listener? = null

    init {
        orientation = HORIZONTAL
    }

    interface Listener {
        fun onLeftImageClicked(data: CrystalSnippetDataType1?)
    }
}
