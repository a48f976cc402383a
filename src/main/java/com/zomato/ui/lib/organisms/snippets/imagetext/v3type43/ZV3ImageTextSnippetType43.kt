/*
 * Wraps one ZCheckBox and listens to its check changes through a CheckedChangeDispatcher built
 * from this view. setData stores the CheckBoxData in currentData and copies its checked state onto
 * the box.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type43

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.CheckedChangeDispatcher

/** The type-43 snippet's checkbox: a toggle is passed to [interaction] with the bound data. */
class ZV3ImageTextSnippetType43 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onZV3ImageTextSnippetType43CheckboxToggled(isChecked: Boolean, data: CheckBoxData?)
    }

    var currentData: CheckBoxData? = null

    val checkBox = ZCheckBox(context)

    init {
        addView(checkBox)
        checkBox.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 1))
    }

    fun setData(data: CheckBoxData?) {
        currentData = data
        // The listener is removed first because setting isChecked while a listener is attached
        // would call it, so a rebind would look like a user toggle.
        checkBox.setOnCheckedChangeListener(null)
        // Null data or a null isChecked leaves the box unchecked.
        checkBox.isChecked = data?.isChecked == true
        checkBox.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 1))
    }
}
