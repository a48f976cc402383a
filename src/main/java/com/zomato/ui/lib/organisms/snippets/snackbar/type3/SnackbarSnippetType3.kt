package com.zomato.ui.lib.organisms.snippets.snackbar.type3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ImageView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.crystal.type5.SnippetClickDispatcher

/** The snackbar snippet type 3: its title; a title set while it animates waits in [pendingTitle]. */
class SnackbarSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    val titleView = TextView(context).also { addView(it) }
    var pendingTitle: CharSequence? = null

    /** The line under the snackbar; a page that shows it in place of its bottom hides the line. */
    var bottomSeparator: View? = null

    private var snippetData: SnackbarSnippetDataType3? = null

    /** The data shown (set through [setData]). */
    val data: SnackbarSnippetDataType3?
        get() = snippetData
    var listener: Listener? = null

    /** The snackbar's icon; a tap on it goes to [listener] with the icon's action. */
    val iconView = ImageView(context).also {
        addView(it)
        it.setOnClickListener(SnippetClickDispatcher(this, 14))
    }

    interface Listener {
        fun onSnackbarSnippetType3IconClicked(clickAction: ActionItemData?, data: SnackbarSnippetDataType3?)
    }

    /** Shows [data]'s title. */
    fun setData(data: SnackbarSnippetDataType3?) {
        snippetData = data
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
