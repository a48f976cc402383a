/*
 * Lays out image-text snippet 14 as a LinearLayout whose first child is a wrap-sized image
 * container.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type14

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout

/** The image-text snippet type 14: an image container at its start. */
class ZImageTextSnippetType14 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    /**
     * The container is created and added as this layout's first child while the property is
     * initialized.
     */
    var imageContainer: FrameLayout? = FrameLayout(context).also {
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }
}
