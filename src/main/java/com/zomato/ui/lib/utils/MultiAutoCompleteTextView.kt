package com.zomato.ui.lib.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView

/** A text field that suggests several entries; a change it cannot show yet (while laid out) waits in [pendingUpdate]. */
class MultiAutoCompleteTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatMultiAutoCompleteTextView(context, attrs) {

    /** An update held until the view is ready for it (run by [runPendingUpdate]). */
    var pendingUpdate: Runnable? = null

    companion object {
        /** Runs [view]'s pending update, once. */
        @JvmStatic
        fun runPendingUpdate(view: MultiAutoCompleteTextView) {
            val update = view.pendingUpdate ?: return
            view.pendingUpdate = null
            update.run()
        }
    }
}
