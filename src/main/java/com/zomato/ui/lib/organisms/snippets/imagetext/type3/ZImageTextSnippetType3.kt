package com.zomato.ui.lib.organisms.snippets.imagetext.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The image-text snippet type 3; an update it cannot show yet waits in [pendingUpdate]. */
class ZImageTextSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** An update of the snippet held until the view is ready for it (run by [handleDelayedUpdate]). */
    var pendingUpdate: Runnable? = null

    companion object {
        /** Runs [view]'s pending update, once. */
        @JvmStatic
        fun handleDelayedUpdate(view: ZImageTextSnippetType3) {
            val update = view.pendingUpdate ?: return
            view.pendingUpdate = null
            update.run()
        }
    }
}
