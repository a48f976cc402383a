package com.zomato.ui.lib.organisms.snippets.checkbox.type4

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZCheckBox

/** A checkbox snippet (type 4); a tap on the snippet ticks or unticks [checkbox]. */
class ZCheckboxType4Snippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val checkbox = ZCheckBox(context).also { addView(it) }

    var data: CheckBoxSnippetType4Data? = null
}
