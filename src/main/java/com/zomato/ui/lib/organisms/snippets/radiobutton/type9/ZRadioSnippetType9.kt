/*
 * A FrameLayout holding ZRadioButton9Data. selectOption marks both that data and the view as
 * selected.
 */
package com.zomato.ui.lib.organisms.snippets.radiobutton.type9

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A radio snippet (type 9) showing [data]; [selectOption] chooses it. */
class ZRadioSnippetType9 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var data: ZRadioButton9Data? = null

    fun selectOption() {
        // If data is null, only the view's state changes.
        data?.isSelected = true
        // A ViewGroup passes the selected state on to its children.
        isSelected = true
    }
}
