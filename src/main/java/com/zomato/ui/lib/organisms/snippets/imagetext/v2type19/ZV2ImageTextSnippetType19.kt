/*
 * Builds the snippet in code, an image container with a text tag over it, and registers a tap
 * handler built with itself in init. The bound data and listener are mutable fields set after
 * construction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type19

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.zomato.ui.lib.organisms.snippets.crystal.type5.SnippetClickDispatcher

/** The image-text snippet V2 type 19: an image container with a tag ([bottomTag]) on its bottom edge. */
class ZV2ImageTextSnippetType19 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    /**
     * Added first, so FrameLayout draws it beneath the tag.
     */
    val imageContainer = FrameLayout(context).also { addView(it) }
    /**
     * Wrap-content in both directions, so the tag's size follows its text; it is added second and
     * is drawn over the image container.
     */
    val bottomTag = TextView(context).also { addView(it, MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)) }

    /**
     * Null until bound; the tag's gradient and round-end flag come from here.
     */
    var data: V2ImageTextSnippetDataType19? = null
    var listener: Listener? = null

    init {
        // Registered at construction, before data or listener are set.
        setOnClickListener(SnippetClickDispatcher(this, 4))
    }

    interface Listener {
        /**
         * Receives nullable data, so a tap on an unbound snippet must be handled.
         */
        fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?)
    }
}
