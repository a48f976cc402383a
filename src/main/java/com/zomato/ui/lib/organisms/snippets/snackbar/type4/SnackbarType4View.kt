package com.zomato.ui.lib.organisms.snippets.snackbar.type4

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextSwitcher
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView

/** The snackbar type 4: its end text sits in [textSwitcher], which fades from one text to the next. */
class SnackbarType4View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    var textSwitcher: TextSwitcher? = TextSwitcher(context).also {
        it.setFactory { ZTruncatedTextView(context) }
        addView(it)
    }
}
