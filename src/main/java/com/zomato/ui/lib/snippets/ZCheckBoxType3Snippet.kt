package com.zomato.ui.lib.snippets

import android.content.Context
import com.zomato.ui.atomiclib.data.action.ActionItemData
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.tabbed.fragment.CheckedChangeListener
import com.zomato.ui.atomiclib.atom.ZCheckBox

/** A checkbox snippet: a checkbox bound to [ZCheckBoxType3Data]; taps go to [interaction]. */
class ZCheckBoxType3Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Told when the user ticks or unticks the box. */
    interface Interaction {
        fun onCheckBox3Tapped(isChecked: Boolean, data: ZCheckBoxType3Data?)

        /** The icon beside the subtitle was tapped (its action). */
        fun onSubtitleIconClicked(actionItemData: ActionItemData?)

        /** The snippet itself was tapped ([tag]: the action it carries). */
        fun onZCheckBoxType3SnippetClicked(tag: ActionItemData?)
    }

    companion object

    val checkBox = ZCheckBox(context)

    var currentData: ZCheckBoxType3Data? = null
        private set

    init {
        addView(checkBox, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Shows [data]'s checkbox; the box is disabled when the data says so. */
    fun setData(data: ZCheckBoxType3Data?) {
        currentData = data
        val checkBoxData = data?.checkBoxData
        checkBox.setOnCheckedChangeListener(null)
        checkBox.text = checkBoxData?.text?.text
        checkBox.isChecked = checkBoxData?.isChecked == true
        checkBox.isEnabled = checkBoxData?.isDisabled != true
        checkBox.setOnCheckedChangeListener(CheckedChangeListener(this, 2))
    }
}
