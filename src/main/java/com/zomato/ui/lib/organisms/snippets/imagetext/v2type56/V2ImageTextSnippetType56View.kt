package com.zomato.ui.lib.organisms.snippets.imagetext.v2type56

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.camera2.internal.d0

/**
 * The image-text snippet V2 type 56: a pill whose background (fill, border, fully rounded ends)
 * comes from its data once it is laid out.
 */
class V2ImageTextSnippetType56View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    var currentData: V2ImageTextSnippetDataType56? = null
        private set

    fun setData(data: V2ImageTextSnippetDataType56?) {
        currentData = data
        // The corners are half the height, so the background is drawn after layout.
        post(d0(BACKGROUND, this, data))
    }

    private companion object {
        /** d0's branch that draws a type 56 pill's background (any type it lists no case for). */
        const val BACKGROUND = 14
    }
}
