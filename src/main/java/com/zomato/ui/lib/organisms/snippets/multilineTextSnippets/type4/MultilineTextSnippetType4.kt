package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The multiline text snippet type 4; its right container ([RightContainerData]) toggles between the
 * states named [maskedStateKey] and [unmaskedStateKey].
 */
class MultilineTextSnippetType4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The key of the right container's masked state. */
    val maskedStateKey = "masked"

    /** The key of the right container's unmasked state. */
    val unmaskedStateKey = "unmasked"
}
