package com.zomato.ui.lib.organisms.snippets.snackbar.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The snackbar snippet (type 1) view; a tap on its tag goes to [listener] with the tag's action. */
class SnackbarSnippetType1 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var listener: Listener? = null

    interface Listener {
        fun onTagClicked(clickAction: ActionItemData?)
    }
}
