package com.zomato.ui.lib.organisms.snippets.snackbar.type3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/** The snackbar snippet type 3: its title; a title set while it animates waits in [pendingTitle]. */
class SnackbarSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    val titleView = TextView(context).also { addView(it) }
    var pendingTitle: CharSequence? = null

    /** The line under the snackbar; a page that shows it in place of its bottom hides the line. */
    var bottomSeparator: View? = null

    /** Shows [data]'s title. */
    fun setData(data: SnackbarSnippetDataType3?) {
        titleView.text = data?.title?.text
    }

    /** Redraws the snackbar after its page changed it (its pending title shows first). */
    fun updateAppearance() {
        applyPendingUpdate(this)
        invalidate()
    }

    companion object {
        /** Shows the title that waited on [view], if any. */
        @JvmStatic
        fun applyPendingUpdate(view: SnackbarSnippetType3) {
            view.pendingTitle?.let { view.titleView.text = it }
            view.pendingTitle = null
        }
    }
}
