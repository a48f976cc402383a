/*
 * Builds the snippet in code from two children stacked vertically, the image above the title.
 * setData is the only way to change data, so the stored data and the displayed views always change
 * together.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The image-text snippet view (v2 type 7): an image over a title; [setData] shows a snippet's data. */
class ZV2ImageTextSnippetType7View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var data: ZV2ImageTextSnippetDataType7? = null
        /**
         * A private setter keeps data in step with the views, since only setData writes it.
         */
        private set

    /**
     * Property initializers add the children in declaration order, so the image comes first and
     * sits above the title.
     */
    private val imageView = ImageView(context).also { addView(it) }
    private val titleView = ZTextView(context).also { addView(it) }

    init {
        // Set after the children are added; LinearLayout applies orientation when it measures and
        // lays out, so this order is fine.
        orientation = VERTICAL
    }

    fun setData(data: ZV2ImageTextSnippetDataType7?) {
        // Stored before the views update, so data already reflects the new snippet while they are
        // being filled.
        this.data = data
        AtomicViewUtils.setImageData(imageView, data?.image)
        AtomicViewUtils.setTextData(titleView, data?.title)
    }
}
